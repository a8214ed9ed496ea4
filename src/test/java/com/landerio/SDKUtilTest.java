/*
 * Robolectric tests that call SDKUtil as the game does, on a freshly built UnityPlayerActivity.
 * They read what reached the game with GameLog.sent and what the SDK classes logged with
 * GameLog.count. Results are driven either through SDKUtil or by calling the notifiers registered
 * in QuickSDK. Delayed steps and dialog clicks run by advancing the main looper by hand.
 */
package com.landerio;

import static com.landerio.GameLog.count;
import static com.landerio.GameLog.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The game's calls into SDKUtil, made as the game makes them, and what reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKUtilTest {
    UnityPlayerActivity activity;

    @Before
    public void startGame() {
        // The tests call QuickSDK's notifier getters directly, so they rely on this setup having
        // registered every notifier; otherwise those getters return null.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Moves the main looper clock forward and runs every task due by then; idle(0) runs only tasks
     * that are already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void clickLatestDialog(int button) {
        // A click may post work to the main looper, and idle(0) runs that work before the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void initAgreedInitsWithTheConfig() {
        // InitSDK shows the privacy dialog. Agreeing calls Sdk.init with the configured product
        // code, and success reaches the game with an empty payload.
        SDKUtil.InitSDK();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, count("Sdk", "init:placeholder_code"));
        assertEquals("", sent("OnInitSDKSucced"));
        assertNull(sent("OnInitSDKFailed"));
        // Calls the registered init notifier directly to check that failure also sends an empty
        // payload.
        QuickSDK.getInstance().getInitNotifier().onFailed("1", "no network");
        assertEquals("", sent("OnInitSDKFailed"));
    }

    @Test
    public void initRefusedExitsAndFinishes() {
        SDKUtil.InitSDK();
        // Refusing calls Sdk.exit; its exit notifier finishes the activity, and init never runs.
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, count("Sdk", "exit"));
        assertTrue(activity.isFinishing());
        assertNull(sent("OnInitSDKSucced"));
    }

    @Test
    public void loginSendsTheUser() throws Exception {
        // With the User.login shown, sign-in succeeds at once with the saved guest uid, a guest_
        // name and a random token. The timestamp is in milliseconds and near the current time.
        SDKUtil.Login();
        JSONObject user = new JSONObject(sent("OnLoginSucced"));
        assertTrue(user.getString("userId").length() > 0);
        assertTrue(user.getString("userName").length() > 0);
        assertTrue(user.getString("sign").length() > 0);
        assertTrue(Math.abs(System.currentTimeMillis() - user.getLong("timestamp")) < 60000);
    }

    @Test
    public void loginFailureAndCancelOpenLoginAgain() {
        // A failed login makes SDKUtil open login again, and that login succeeds, so a success
        // message follows the failure.
        QuickSDK.getInstance().getLoginNotifier().onFailed("1", "failed");
        assertTrue(sent("OnLoginSucced") != null);
        // Clearing the log means the next check sees only what cancel causes.
        ShadowLog.clear();
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertTrue(sent("OnLoginSucced") != null);
        // A null user sends nothing; the single message left is the success from cancel's retry.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(null);
        assertEquals(1, ShadowLog.getLogsForTag("UnitySendMessage").size());
    }

    @Test
    public void logoutSendsStateOneAfterTheDelay() {
        // The logout result waits 100 ms: nothing at 99 ms, state 1 at 100 ms.
        SDKUtil.Logout();
        idle(99);
        assertNull(sent("OnLogoutSucced"));
        idle(1);
        assertEquals("{\"state\":1}", sent("OnLogoutSucced"));
    }

    @Test
    public void logoutDroppedAfterExitAndFailureSentAtOnce() {
        // Exiting while the logout delay is pending drops the delayed result; idle(200) is well
        // past the 100 ms.
        SDKUtil.Logout();
        SDKUtil.ExitGame();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", sent("OnExitGameSucced"));
        idle(200);
        assertNull(sent("OnLogoutSucced"));
        // A logout failure is sent at once, with state 0.
        QuickSDK.getInstance().getLogoutNotifier().onFailed("1", "failed");
        assertEquals("{\"state\":0}", sent("OnLogoutSucced"));
    }

    @Test
    public void switchAccountSucceedsFailsOrSendsNothing() throws Exception {
        // Switch account maps UserInfo to userId, userName and sign and adds a timestamp. Failure
        // sends an empty payload, and cancel sends nothing.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "second", "t2"));
        JSONObject user = new JSONObject(sent("OnSwitchAccountSucced"));
        assertEquals("u2", user.getString("userId"));
        assertEquals("second", user.getString("userName"));
        assertEquals("t2", user.getString("sign"));
        assertTrue(user.has("timestamp"));
        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("1", "failed");
        assertEquals("", sent("OnSwitchAccountFailed"));
        ShadowLog.clear();
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        assertTrue(ShadowLog.getLogsForTag("UnitySendMessage").isEmpty());
    }

    @Test
    public void payBuildsTheOrderAndRole() throws Exception {
        // The price is a whole number of fen, 199 here, and the order shows 1.99. amount is count
        // times price, and the expected text builds 3 * 1.99 as the same double product, so Java
        // prints both the same way.
        SDKUtil.Pay("reserved", "199", "g1", "Gems", "100 gems", "s1", "Server 1", "r1", "Hero", "3",
                "extra", "cp1", 3, "500", "12", "p1", "Guild", "1700000000");
        assertEquals(1, count("Payment", "pay:{price=1.99, cpOrderID=cp1, goodsName=Gems, count=3, amount="
                + 3 * 1.99 + ", goodsID=g1, goodsDesc=100 gems, callbackUrl=http://localhost/chengyu2/callBack,"
                + " extrasParams=extra}, role={serverID=s1, serverName=Server 1, gameRoleName=Hero, gameRoleID=r1,"
                + " gameUserLevel=12, vipLevel=3, gameBalance=500, partyName=Guild, partyId=p1,"
                + " roleCreateTime=1700000000}"));
        // Payment.pay as shown reports every order as failed, so OnPayFailed carries the order's
        // cpOrderID.
        assertEquals("cp1", new JSONObject(sent("OnPayFailed")).getString("cpOrderID"));

        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk1", "cp1", "extra");
        JSONObject paid = new JSONObject(sent("OnPaySucced"));
        assertEquals("sdk1", paid.getString("sdkOrderID"));
        assertEquals("cp1", paid.getString("cpOrderID"));
        assertEquals("extra", paid.getString("extrasParams"));
        QuickSDK.getInstance().getPayNotifier().onCancel("cp1");
        assertEquals("{\"cpOrderID\":\"cp1\"}", sent("OnPayCancel"));
    }

    @Test
    public void payRejectsAPriceThatIsNotWholeFen() {
        // A decimal price fails integer parsing before any order reaches Payment, so nothing is
        // logged under that tag.
        assertThrows(NumberFormatException.class, () -> SDKUtil.Pay("", "1.99", "g1", "Gems", "", "s1", "",
                "r1", "", "0", "", "cp1", 1, "", "1", "", "", ""));
        assertTrue(ShadowLog.getLogsForTag("Payment").isEmpty());
    }

    @Test
    public void sendUserDataHandsTypesOneToSixToTheSdk() {
        // Types 0 to 7 are sent. Six reach setGameRoleInfo, one with isCreate true and five with
        // false; 0 and 7 are not passed on.
        for (int dataType = 0; dataType <= 7; dataType++) {
            SDKUtil.SendUserData(dataType, "r1", "Hero", 12, "s1", "Server 1", 3, "900", "m", "500",
                    "p1", "Guild", "pr1", "Leader", "1700000000", "[]");
        }
        // Both profession fields are filled with default and are not taken from the arguments.
        String role = "setGameRoleInfo:{serverID=s1, serverName=Server 1, gameRoleName=Hero, gameRoleID=r1,"
                + " gameBalance=500, vipLevel=3, gameUserLevel=12, partyName=Guild, partyId=p1, gameRoleGender=m,"
                + " gameRolePower=900, partyRoleId=pr1, partyRoleName=Leader, professionId=default,"
                + " profession=default, friendlist=[], roleCreateTime=1700000000}";
        assertEquals(1, count("User", role + ", isCreate=true"));
        assertEquals(5, count("User", role + ", isCreate=false"));
        assertEquals(6, ShadowLog.getLogsForTag("User").size());
    }

    @Test
    public void userCenterIsMissingSoAToastShows() {
        // ShowUserCenter leaves a toast instead of opening a user center.
        SDKUtil.ShowUserCenter();
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void exitConfirmedReachesTheGameAndCancelOnlyCloses() {
        SDKUtil.ExitGame();
        // Cancel only dismisses the dialog. A second ExitGame shows it again, and confirming sends
        // an empty OnExitGameSucced.
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(sent("OnExitGameSucced"));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        SDKUtil.ExitGame();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", sent("OnExitGameSucced"));
    }

    @Test
    public void notchFitSendsTheCutout() throws Exception {
        SDKUtil.NotchFit();
        // NotchFit posts its work to the main looper, which idle(0) runs. The test display has no
        // cutout, so the result is false with zero width and height.
        idle(0);
        JSONObject notch = new JSONObject(sent("NotchFitCallback"));
        assertFalse(notch.getBoolean("isEnable"));
        assertEquals(0, notch.getInt("width"));
        assertEquals(0, notch.getInt("height"));
    }

    @Test
    public void configsAreTheAppsJson() throws Exception {
        // server_url is localhost in game_config.json; the edition config only has to parse as
        // JSON.
        assertEquals("localhost", new JSONObject(SDKUtil.GetGameConfig()).getString("server_url"));
        new JSONObject(SDKUtil.GetEditionConfig());
    }

    @Test
    public void channelIdsComeFromTheSdkConfig() {
        // Extend reads channel_type and parent_channel_type from AppConfig and falls back to 0 for
        // a missing key.
        assertEquals("1", SDKUtil.GetChannelId());
        assertEquals("0", SDKUtil.GetParentChannelId());
    }

    @Test
    public void otherAppsNeedTheChannelsFunctions() {
        // Extend.isFunctionSupported returns false for every type, so OpenOrDownloadApp logs the
        // refusal and CheckInstallApp answers false.
        SDKUtil.OpenOrDownloadApp("https://localhost/app");
        assertEquals(1, count("UnityPlayerActivity", "isFunctionSupported:false"));
        assertFalse(SDKUtil.CheckInstallApp());
    }
}
