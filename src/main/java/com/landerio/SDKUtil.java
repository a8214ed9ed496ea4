/*
 * Static bridge that forwards game calls (privacy, login, payment, role data, notch, exit) to the
 * activity stored by SetActivity, logging most of them. Several methods only log or do nothing and
 * return fixed empty values. Channel IDs come from the Extend singleton, config JSON from
 * GameConfigUtil, and the device ID from AndroidUtil. This class keeps its own activity field,
 * separate from AndroidUtil's, so both must be set.
 */
package com.landerio;

import android.util.Log;

import com.quicksdk.Extend;
import com.unity3d.player.UnityPlayerActivity;

public class SDKUtil {
    /**
     * Null until SetActivity runs; the forwarding methods dereference it and throw
     * NullPointerException if called earlier.
     */
    static UnityPlayerActivity mActivity;
    static String TAG = "SDKUtil";

    public static void SetActivity(UnityPlayerActivity activity) {
        mActivity = activity;
    }

    public static void ShowPrivacy() {
        Log.d(TAG, "ShowPrivacy()");
        mActivity.ShowPrivacy();
    }

    /**
     * Only logs; nothing reaches the activity.
     */
    public static void ShowUserAgreement() {
        Log.d(TAG, "ShowUserAgreement()");
    }

    public static void InitSDK() {
        Log.d(TAG, "InitSDK()");
        mActivity.InitSDK();
    }

    /**
     * The flag is only logged; it is not stored or forwarded.
     */
    public static void SetDebugModel(Boolean isDebug) {
        Log.d(TAG, "SetDebugModel:" + isDebug);
    }

    public static void Login() {
        Log.d(TAG, "Login");
        mActivity.Login();
    }

    public static void Logout() {
        Log.d(TAG, "Logout");
        mActivity.LoginOut();
    }


    public static void Pay(String notify_id, String uid, String roleId, String roleName,
                           String serviceId, String serviceName, String productId, String productName,
                           String productDesc, String price, String money, String cpOrderNo, int count, String callBackUrl,
                           String callBackInfo, String gameServerSign, String extrasParams, String merchantPayKey) {
        // All 18 arguments go to the activity in the same order, but the log shows only some of
        // them.
        Log.d(TAG, "Pay:" + roleId + "," + serviceId + "," + roleName + "," + uid + count + "," + money);
        mActivity.Pay(notify_id, uid, roleId, roleName, serviceId, serviceName, productId, productName, productDesc,
                price, money, cpOrderNo, count, callBackUrl, callBackInfo, gameServerSign, extrasParams, merchantPayKey);
    }

    public static void ShowUserCenter() {
        Log.d(TAG, "ShowUserCenter");
        mActivity.ShowUserCenter();
    }

    /**
     * Any other dataType, such as 0 or 7, is dropped silently, with no log and no forwarding.
     */
    public static void SendUserData(int dataType, String roleId, String roleName,
                                    int roleLevel, String serverId, String serverName,
                                    int vipLevel, String power, String sex,
                                    String remainGold, String partyId, String partyName, String partyRoleId, String partyRoleName, String createTime, String friendList) {
        // only data types 1 to 6 are forwarded
        if (dataType < 7 && dataType > 0) {
            // The three %d slots match the int parameters dataType, roleLevel and vipLevel;
            // changing any of those to a String would make String.format throw
            // IllegalFormatConversionException.
            String logInfo = String.format("dataType=%d, roleId = %s, roleName =%s, roleLevel = %d, serverId = %s, serverName = %s, vipLevel = %d, power = %s, sex = %s,remainGold = %s, partyId = %s, partyName = %s, partyRoleId = %s, partyRoleName = %s,createTime =%s, friendList = %s",
                    dataType, roleId, roleName,
                    roleLevel, serverId, serverName,
                    vipLevel, power, sex,
                    remainGold, partyId, partyName, partyRoleId, partyRoleName, createTime, friendList);
            Log.d(TAG, "SendUserData:" + logInfo);
            mActivity.SendUserData(dataType, roleId, roleName,
                    roleLevel, serverId, serverName,
                    vipLevel, power, sex, remainGold, partyId, partyName, partyRoleId, partyRoleName, createTime, friendList);

        }
    }

    /**
     * ShowBindAccount and the methods below with empty bodies accept their arguments and do
     * nothing.
     */
    public static void ShowBindAccount() {

    }

    public static void CPEvent(String sdkEvent) {

    }


    /**
     * Always returns an empty string.
     */
    public static String GetExtData() {
        return "";
    }

    public static String GetOpenId() {
        // Always empty; it is logged and then returned.
        String openId = "";
        Log.d(TAG, "GetOpenId:" + openId);
        return openId;
    }

    public static void RoleUpgrade(int role_id, String role_name) {

    }

    public static void ShowFaceBookShareBitMap() {
        Log.d(TAG, "ShowFaceBookShareBitMap");
    }

    public static void ShowFaceBookShareUri(String url) {

    }

    public static void ShowInterstitialAd() {

    }

    public static void ShowRewardedVideo() {

    }

    public static void ShowShareInvite(String inviteCode) {

    }

    public static void NotchFit() {
        Log.d(TAG, "NotchFit");
        mActivity.NotchFit();
    }

    public static void ExitGame() {
        Log.d(TAG, "ExitGame");
        mActivity.ExitGame();
    }

    public static String GetGameConfig() {
        // The JSON text is logged whole and returned unchanged.
        String jsonStr = GameConfigUtil.GetGameConfig(mActivity);
        Log.d(TAG, jsonStr);
        return jsonStr;
    }

    public static String GetEditionConfig() {
        String jsonStr = GameConfigUtil.GetEditionConfig(mActivity);
        Log.d(TAG, jsonStr);
        return jsonStr;
    }

    public static String GetChannelId() {
        // The integer channel type is returned as decimal text, e.g. 5 becomes "5".
        int channelType = Extend.getInstance().getChannelType();
        Log.d(TAG, "GetChannelId:" + channelType);
        return String.valueOf(channelType);
    }

    public static String GetParentChannelId() {
        // The parent channel type is turned into text the same way.
        int channelType = Extend.getInstance().getParentChannelType();
        Log.d(TAG, "GetChannelId:" + channelType);
        return String.valueOf(channelType);
    }

    public static void OpenOrDownloadApp(String appUrl) {
        Log.d(TAG, "OpenOrDownloadApp:" + appUrl);
        // The URL is logged, then passed to the activity unchanged.
        mActivity.OpenOrDownloadApp(appUrl);
    }

    public static boolean CheckInstallApp() {
        // The activity's answer is logged and then returned as is.
        boolean isInstall = mActivity.CheckInstallApp();
        Log.d(TAG, "CheckInstallApp:" + isInstall);
        return isInstall;
    }

    public static String GetDeviceID() {
        // This reads AndroidUtil's own activity, not this class's, so AndroidUtil.SetActivity must
        // also have been called.
        String uuid = AndroidUtil.GetOrCreateAppUuid();
        Log.d(TAG, "uuid = " + uuid);
        return uuid;
    }
}
