/*
 * Hosts the Unity player as the game's main screen and connects it to the QuickSDK channel SDK.
 * Lifecycle, input, intent and memory events are passed both to the Sdk singleton and to
 * mUnityPlayer. onCreate registers one set of notifiers. Most SDK outcomes (init, login, logout,
 * account switch, payment, exit) are turned into a named message, usually with a JSON string
 * payload, and sent through SDKSendMessage. Public methods such as InitSDK, Login, Pay and
 * ExitGame post their SDK calls onto the UI thread. The wantExitGame flag links the exit callback
 * to the delayed logout report.
 */
package com.unity3d.player;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;
import com.landerio.AndroidUtil;
import com.landerio.GameConfigUtil;
import com.landerio.SDKSendMessage;
import com.landerio.SDKUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    private static String TAG = "UnityPlayerActivity";
    /**
     * Created in onCreate; every forwarding method and every runOnUiThread call below dereferences
     * it, so none of them may run before onCreate.
     */
    protected UnityPlayer mUnityPlayer;

    /**
     * Set to true only by the exit notifier's success callback and reset only in onCreate; while
     * it is true, the delayed logout-success report is dropped.
     */
    private boolean wantExitGame = false;

    /**
     * Hook for subclasses to rewrite the Unity command line read from the "unity" intent extra;
     * the base version returns it unchanged, including null when the extra is absent.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState){
        // requestWindowFeature has to run before any content is set on the window, so it comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        // The possibly rewritten command line is written back into the intent before the
        // UnityPlayer is constructed on the next step.
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // A fresh instance starts with no exit requested, so logout reports are delivered again.
        wantExitGame = false;

        SDKUtil.SetActivity(this);
        AndroidUtil.SetActivity(this);
        //横竖屏  true：横屏  false：竖屏
        QuickSDK.getInstance().setIsLandScape(false);

        //初始化回调
        initQkNotifiers();

        // Notifiers are registered first so that later SDK calls have receivers for their results;
        // the SDK itself is initialized later, either by InitSDK after the privacy prompt or by
        // the permission path.
        Sdk.getInstance().onCreate(this);
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task is sent to the background instead of the activity being
        // finished.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
        // User has exited Unity, and the Unity engine is shutting down.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this,requestCode, resultCode, data);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged (boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Focus also switches sound effects, so they are off while the window is unfocused.
        mUnityPlayer.windowFocusChanged(hasFocus);
        mUnityPlayer.setSoundEffectsEnabled(hasFocus);
    }

    // Force event injection of multiple key events by overriding dispatchKeyEvent().
    @Override public boolean dispatchKeyEvent (KeyEvent event){
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onTouchEvent (MotionEvent event){
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent (MotionEvent event){
        return mUnityPlayer.injectEvent(event);
    }

    @Override protected void onNewIntent (Intent intent){
        // Replace the stored intent so the latest one can be read after launch.
        setIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override protected void onDestroy (){
        // The SDK is torn down before the Unity player is destroyed, and the superclass call comes
        // last.
        Sdk.getInstance().onDestroy(this);
        mUnityPlayer.destroy();
        super.onDestroy();

    }

    @Override protected void onStop (){
        super.onStop();

        Sdk.getInstance().onStop(this);
        // With resizable-window support, Unity is paused here in onStop rather than in onPause, so
        // it keeps running while visible but unfocused in multi-window mode; onStart is the
        // matching resume.
        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;
        mUnityPlayer.pause();
    }

    @Override protected void onStart (){
        super.onStart();
        Sdk.getInstance().onStart(this);
        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;
        mUnityPlayer.resume();
    }

    @Override protected void onRestart (){
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override protected void onPause (){
        super.onPause();
        Sdk.getInstance().onPause(this);
        // This mirrors onStop: without resizable-window support the pause happens here, so for
        // either setting exactly one of onPause and onStop pauses the player.
        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;
        mUnityPlayer.pause();
    }

    @Override protected void onResume (){
        super.onResume();
        Sdk.getInstance().onResume(this);
        // Resume follows the same split as pause, so each pause is undone by the matching callback
        // of the same pair.
        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;
        mUnityPlayer.resume();
    }

    @Override public void onLowMemory (){
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory (int level){
        super.onTrimMemory(level);
        // Only the running-critical level is treated as low memory; every other trim level just
        // reaches the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged (Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    /**
     * Registers one callback object per SDK area on the QuickSDK singleton through chained
     * setters; each callback logs and, in most cases, passes the outcome on as a message name plus
     * JSON text.
     */
    private void initQkNotifiers(){
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                //初始化成功回调
                Log.d(TAG,"初始化成功()");
                SDKSendMessage.SendMessage("OnInitSDKSucced", "");
            }

            @Override
            public void onFailed(String error, String message) {
                //初始化失败回调
                Log.d(TAG,"初始化失败()");

                // Both init outcomes send an empty payload; the error code and message from a
                // failure are not passed on.
                SDKSendMessage.SendMessage("OnInitSDKFailed", "");
            }
        })
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        //登录成功回调
                        if (userInfo !=null) {
                            Log.d(TAG,"登录成功");
                            // Only a non-null userInfo produces a message; the token goes under
                            // the key sign, and timestamp is the local clock in milliseconds at
                            // callback time.
                            Map<String, Object> paramMap = new HashMap<String, Object>();
                            paramMap.put("userId", userInfo.getUID());
                            paramMap.put("userName", userInfo.getUserName());
                            paramMap.put("sign", userInfo.getToken());
                            paramMap.put("timestamp", System.currentTimeMillis());

                            JSONObject jsonObj = new JSONObject(paramMap);
                            SDKSendMessage.SendMessage("OnLoginSucced", jsonObj.toString());
                            Log.d(TAG, jsonObj.toString());
                        }
                    }

                    @Override
                    public void onFailed(String error, String message) {
                        //登录失败回调
                        Log.d(TAG,"登陆失败" + message);
                        // Failure and cancel both call Login again at once, so the login screen
                        // comes back until the user signs in, and no failure message reaches the
                        // game.
                        Login();
                        // 返回错误码及错误描述,error：错误码, message：错误描述
                    }

                    @Override
                    public void onCancel() {

                        Log.d(TAG,"取消登陆");
                        Login();
                        //登录取消时回调
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        //注销成功回调
                        Log.d(TAG,"注销成功");

                        // State 1 marks a successful logout; the failure callback sends the same
                        // message name with state 0.
                        Map<String,Object> paramMap = new HashMap<String,Object>();
                        paramMap.put("state",1);

                        JSONObject jsonObj = new JSONObject(paramMap);
                        // The 100 ms delay lets an exit success that arrives just after the logout
                        // set wantExitGame first, in which case the logout report is dropped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Log.d(TAG,"logout wantExitGame：" + wantExitGame);
                                if (wantExitGame)
                                {
                                    return;
                                }
                                SDKSendMessage.SendMessage("OnLogoutSucced", jsonObj.toString());
                            }
                        },100);
                    }

                    @Override
                    public void onFailed(String error, String message) {
                        //注销失败回调
                        Log.d(TAG,"注销失败");

                        Map<String,Object> paramMap = new HashMap<String,Object>();
                        paramMap.put("state",0);

                        JSONObject jsonObj = new JSONObject(paramMap);
                        // Unlike the success path, this is sent immediately and does not check
                        // wantExitGame.
                        SDKSendMessage.SendMessage("OnLogoutSucced", jsonObj.toString());

                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        //切换账号成功回调
                        if (userInfo !=null) {
                            Log.d(TAG,"切换账号成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r"+"UserName:  " + userInfo.getUserName());
                            // The payload has the same keys as a login success, so the game can
                            // parse both the same way.
                            Map<String, Object> paramMap = new HashMap<String, Object>();
                            paramMap.put("userId", userInfo.getUID());
                            paramMap.put("userName", userInfo.getUserName());
                            paramMap.put("sign", userInfo.getToken());
                            paramMap.put("timestamp", System.currentTimeMillis());

                            JSONObject jsonObj = new JSONObject(paramMap);
                            SDKSendMessage.SendMessage("OnSwitchAccountSucced", jsonObj.toString());

                        }
                    }

                    @Override
                    public void onFailed(String error, String message) {
                        //切换账号失败回调
                        Log.d(TAG,"切换账号失败");

                        SDKSendMessage.SendMessage("OnSwitchAccountFailed", "");
                    }

                    // Cancelling a switch only logs, and the game gets no message.
                    @Override
                    public void onCancel() {
                        //切换账号取消回调
                        Log.d(TAG,"取消切换账号");
                    }
                })
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                        //支付成功回调
                        Log.d(TAG,"支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);

                        Map<String, Object> paramMap = new HashMap<String, Object>();
                        // These key names are what the game receives; the cancel and failure
                        // callbacks send only cpOrderID.
                        paramMap.put("sdkOrderID", sdkOrderId);
                        paramMap.put("cpOrderID", cpOrderId);
                        paramMap.put("extrasParams", extrasParams);

                        JSONObject jsonObj = new JSONObject(paramMap);
                        SDKSendMessage.SendMessage("OnPaySucced", jsonObj.toString());
                    }

                    @Override
                    public void onCancel(String cpOrderId) {
                        //支付取消时回调
                        Log.d(TAG,"支付取消， cpOrderID:" + cpOrderId);

                        Map<String, Object> paramMap = new HashMap<String, Object>();
                        paramMap.put("cpOrderID", cpOrderId);

                        JSONObject jsonObj = new JSONObject(paramMap);
                        SDKSendMessage.SendMessage("OnPayCancel", jsonObj.toString());
                    }

                    @Override
                    public void onFailed(String cpOrderId, String message, String trace) {
                        //支付失败回调
                        Log.d(TAG,"支付失败:" + "pay failed" + ",cpOrderID:" + cpOrderId +",message:"+ message);
                        Map<String, Object> paramMap = new HashMap<String, Object>();
                        // Only cpOrderID is sent; message appears only in the log, and trace is
                        // discarded.
                        paramMap.put("cpOrderID", cpOrderId);

                        JSONObject jsonObj = new JSONObject(paramMap);
                        SDKSendMessage.SendMessage("OnPayFailed", jsonObj.toString());
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // Set before the message is sent, so a logout report still waiting out its
                        // 100 ms delay will be suppressed.
                        wantExitGame  = true;
                        Log.d(TAG,"exit wantExitGame：" + wantExitGame);
                        SDKSendMessage.SendMessage("OnExitGameSucced", "");
                    }

                    @Override
                    public void onFailed(String error, String message) {
                        // A failed exit only logs; wantExitGame stays unchanged and the game is
                        // not told.
                        Log.d(TAG,"退出失败：" + error);
                    }
                });
    }

    /**
     * The SDK is initialized only after the user accepts the privacy prompt; declining it exits
     * through the SDK and finishes this activity.
     */
    public void InitSDK(){
        Log.d(TAG, "InitSDK()");

        // Posted to the UI thread because the prompt is a dialog and this method may be called
        // from any thread.
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
		Sdk.getInstance().showPrivace(UnityPlayerActivity.this, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... args) {
                        Log.d(TAG,"showPrivace onSuccess: ");
                        Sdk.getInstance().init(UnityPlayerActivity.this, getProductCode(), getProductKey());
                    }
                    @Override
                    public void onFailed(Object... args) {
                        Log.d(TAG,"showPrivace onFailed: ");
                        Sdk.getInstance().exit(UnityPlayerActivity.this);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Also called from the login failure and cancel callbacks to retry; the result arrives through
     * the login notifier.
     */
    public void Login(){
        Log.d(TAG, "Login()");
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(UnityPlayerActivity.this);
            }
        });
    }

    /**
     * The outcome arrives through the logout notifier, delayed by 100 ms on success.
     */
    public void LoginOut()
    {
        Log.d(TAG, "LoginOut()");
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(UnityPlayerActivity.this);
            }
        });
    }

    /**
     * Builds the role and order data on the calling thread, then posts only the payment call to
     * the UI thread, and results come back through the pay notifier. price must be a whole-number
     * string that Integer.valueOf can parse; otherwise a NumberFormatException is thrown before
     * any payment starts.
     */
    public void Pay(String reserved, String price, String goodsID, String goodsName, String goodsDesc,
                    String serverID, String serverName,
                    String roleID, String roleName, String roleVip,
                    String extrasParams, String orderID,
                    int gcount, String balance, String roleLevel,
                    String partyId,
                    String partyName, String roleCreateTime
    ){
        Log.d(TAG, "Pay!");

        final GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverID);// 游戏服务器ID
        gameRoleInfo.setServerName(serverName);// 游戏服务器名称
        gameRoleInfo.setGameRoleName(roleName);// 角色名称
        gameRoleInfo.setGameRoleID(roleID);// 角色ID
        gameRoleInfo.setGameUserLevel(roleLevel);// 用户等级
        gameRoleInfo.setVipLevel(roleVip);// VIP等级

        gameRoleInfo.setGameBalance(balance);// 用户游戏币余额
        gameRoleInfo.setPartyName(partyName);// 帮派
        gameRoleInfo.setPartyId(partyId);
        gameRoleInfo.setRoleCreateTime(roleCreateTime);

        // 价格以分传入，换算为元
        double unitPrice = (Integer.valueOf(price) / 100.00);
        // For example, price "650" gives unitPrice 6.5 because the double divisor keeps the
        // fraction, and gcount 3 gives an amount of 19.5; the order carries both the unit price
        // and the total.
        double amount = gcount * unitPrice;

        // The game config is JSON text whose server_url field names the host for the payment
        // callback.
        String url = GameConfigUtil.GetGameConfig(this);
        try {
            JSONObject jObject = new JSONObject(url);
            url = jObject.getString("server_url");
        }
        catch (Exception e)
        {
            Log.e(TAG, "解析错误：" + url);
            url = "";
        }
        // The channel name becomes a path segment, so each channel gets its own callback path on
        // the same host.
        String callbackUrl = String.format("http://%s/%s/callBack", url, AndroidUtil.GetChannelName());
        Log.d(TAG, "callbackUrl = " + url);

        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setPrice(unitPrice);// 单价，单位元
        orderInfo.setCpOrderID(orderID);// 游戏订单号
        orderInfo.setGoodsName(goodsName); // 商品名称
        orderInfo.setCount(gcount); // 数量
        orderInfo.setAmount(amount); // price*count
        orderInfo.setGoodsID(goodsID);// 商品ID
        orderInfo.setGoodsDesc(goodsDesc);// 商品描述
        orderInfo.setCallbackUrl(callbackUrl);// 回调地址
        orderInfo.setExtrasParams(extrasParams);// 透传参数

        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Payment.getInstance().pay(UnityPlayerActivity.this, orderInfo, gameRoleInfo);
            }
        });
    }

    /**
     * Support for function 102 is checked at call time; if the channel lacks it, a short toast is
     * shown instead.
     */
    public void ShowUserCenter(){
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 102: 用户中心
                if (Extend.getInstance().isFunctionSupported(102)) {
                    Extend.getInstance().callFunction(UnityPlayerActivity.this, 102);
                } else {
                    Toast.makeText(UnityPlayerActivity.this, "暂不不支持该功能！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Passes role data to the SDK on the UI thread; the int levels are turned into strings
     * (vipLevel 3 becomes "3"), and both profession fields are always sent as "default".
     */
    public void SendUserData(int dataType, String roleID, String roleName, int roleLevel,
                             String serverID, String serverName, int vipLevel,
                             String rolePower, String roleGender, String balance, String partyID,
                             String partyName, String partyRoleId, String partyRoleName, String roleCtime,
                             String friendList
    ){
        final GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverID);// 游戏服务器ID
        gameRoleInfo.setServerName(serverName);// 游戏服务器名称
        gameRoleInfo.setGameRoleName(roleName);// 角色名称
        gameRoleInfo.setGameRoleID(roleID);// 角色ID
        gameRoleInfo.setGameBalance(balance);// 用户游戏币余额
        gameRoleInfo.setVipLevel(String.valueOf(vipLevel));// VIP等级
        gameRoleInfo.setGameUserLevel(String.valueOf(roleLevel));// 用户等级

        gameRoleInfo.setPartyName(partyName);// 帮派
        gameRoleInfo.setPartyId(partyID);

        gameRoleInfo.setGameRoleGender(roleGender);
        gameRoleInfo.setGameRolePower(rolePower);
        gameRoleInfo.setPartyRoleId(partyRoleId);// 角色在帮派中的id
        gameRoleInfo.setPartyRoleName(partyRoleName);// 角色在帮派中的名称
        gameRoleInfo.setProfessionId("default");// 角色职业ID
        gameRoleInfo.setProfession("default");// 角色职业名称
        gameRoleInfo.setFriendlist(friendList);// 用户好友关系列表

        gameRoleInfo.setRoleCreateTime(roleCtime);

        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // dataType 1 passes true as the last argument; any other value, including 0 or a
                // negative number, passes false.
                if(dataType == 1)
                {
                    User.getInstance().setGameRoleInfo(UnityPlayerActivity.this, gameRoleInfo, true);
                }
                else
                {
                    User.getInstance().setGameRoleInfo(UnityPlayerActivity.this, gameRoleInfo, false);
                }

            }
        });
    }

    /**
     * Both paths end in Sdk exit, whose success callback sets wantExitGame and sends
     * OnExitGameSucced; the cancel button only closes the dialog.
     */
    public void ExitGame(){
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 退出游戏
                // true：显示渠道退出界面
                // false: 不显示渠道退出界面
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    //由渠道显示退出界面
                    Sdk.getInstance().exit(UnityPlayerActivity.this);
                } else {
                    //游戏自行显示退出确认框
                    new AlertDialog.Builder(UnityPlayerActivity.this)
                            .setTitle("退出")
                            .setMessage("是否退出游戏?")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            Sdk.getInstance().exit(UnityPlayerActivity.this);
                                        }
                                    }).setNegativeButton("取消", null).show();
                }
            }
        });

    }

    /**
     * Measures the notch for a full-screen layout on the UI thread and sends its enabled flag,
     * width and height to the game as NotchFitCallback.
     */
    public void NotchFit(){
        Log.d(TAG, "NotchFit");
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NotchFit.fit(UnityPlayerActivity.this, NotchScreenType.FULL_SCREEN, new OnNotchCallBack() {
                    @Override
                    public void onNotchReady(NotchProperty notchProperty) {
                        Log.d(TAG,"onNotchReady");

                        Map<String, Object> paramMap = new HashMap<String, Object>();
                        paramMap.put("isEnable", notchProperty.isNotchEnable());
                        paramMap.put("width", notchProperty.getNotchWidth());
                        paramMap.put("height", notchProperty.getNotchHeight());

                        JSONObject jsonObj = new JSONObject(paramMap);
                        SDKSendMessage.SendMessage("NotchFitCallback", jsonObj.toString());
                    }
                });
            }
        });
    }

    public void ShowPrivacy(){
        Log.d(TAG, "ShowPrivacy");
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Request code that onRequestPermissionsResult uses to recognise the storage permission
     * result.
     */
    final int REQUESTCODE = 999999;    // 请求码
    /**
     * Below Android 6.0 the SDK is initialized at once; on newer versions it is initialized
     * directly if storage permission is already granted. Otherwise permission is requested and
     * onRequestPermissionsResult does the init, and an exception during the check also falls back
     * to requesting.
     */
    private void CheckPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 是否建立在6.0以上手机
            try{
                // 验证是否许可权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    // 如果没有写sd卡权限
                    // 申请写sd卡权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
                }
                else{
                    Sdk.getInstance().init(this,getProductCode(),getProductKey());
                }
            }catch (Exception ex){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
            }
        } else{
            Sdk.getInstance().init(this,getProductCode(),getProductKey());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For this request code, init runs whether permission was granted, denied, or the request
        // was cancelled with empty results, so the permission never blocks startup; other request
        // codes are ignored.
        switch (requestCode) {
            case REQUESTCODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Sdk.getInstance().init(this,getProductCode(),getProductKey());
                } else {
                    Sdk.getInstance().init(this,getProductCode(),getProductKey());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing when function 17284 is unsupported; desc is handed to the SDK as it is.
     */
    public void OpenOrDownloadApp(final String desc) {
        Log.d(TAG, "OpenOrDownloadApp:" + desc);
        mUnityPlayer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 17284: 打开或下载其他应用
                boolean isFunctionSupported = Extend.getInstance().isFunctionSupported(17284);
                Log.d(TAG, "isFunctionSupported:" + isFunctionSupported);
                if(isFunctionSupported) {
                    Extend.getInstance().callFunctionWithParams(UnityPlayerActivity.this, 17284, desc);
                }
            }
        });
    }

    /**
     * Runs synchronously on the calling thread and returns true only when function 17283 is
     * supported and its result is exactly the string "true", so null or any other text gives
     * false.
     */
    public Boolean CheckInstallApp(){
        Log.d(TAG, "CheckInstallApp");
        Boolean ret = false;
        // 17283: 检查应用是否已安装
        if (Extend.getInstance().isFunctionSupported(17283)) {
            String status = Extend.getInstance().callFunction(this,
                    17283);
            if("true".equals(status)) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        // Back press never finishes the activity directly; it goes through the exit flow instead.
        ExitGame();
    }

    public String getProductCode() {

        // Both product values are read from the SDK's AppConfig on every call and are passed to
        // every Sdk init call in this class.
        return AppConfig.getInstance().getConfigValue("product_code");
    }

    public String getProductKey() {

        return AppConfig.getInstance().getConfigValue("product_key");
    }

}
