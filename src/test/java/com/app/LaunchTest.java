/*
 * Robolectric tests of app start-up. The launcher intent opens SplashActivity, which after its
 * delay starts UnityPlayerActivity and finishes. The game activity then holds a UnityPlayer view
 * and has set up the SDK exactly once. A second test opens both WeChat entry activities with a
 * result intent and checks that each closes at once.
 */
package com.app;

import static com.landerio.GameLog.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.cy.cslds.wxapi.WXEntryActivity;
import com.cy.cslds.wxapi.WXPayEntryActivity;
import com.landerio.AndroidUtil;
import com.landerio.SDKUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: the app launched as Android launches it, from the manifest's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashHandsOverToTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        // The intent is resolved from the manifest, so this checks that SplashActivity is the
        // declared launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(!splash.isFinishing());

        // Advances the main looper two seconds, past the 1500 ms delay QuickSdkSplashActivity
        // posts, so its onSplashStop hand-over runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric only records the started intent, so the game activity is built from it by
        // hand below.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // Counts of exactly one show that creation called setIsLandScape(false) and Sdk.onCreate
        // once each.
        assertEquals(1, count("QuickSDK", "setIsLandScape:false"));
        assertEquals(1, count("Sdk", "onCreate"));
        assertEquals("com.cy.cslds", AndroidUtil.GetPackageName());
        // GetGameConfig returns "" when the asset can't be read, so this passes only if
        // game_config.json was found.
        assertTrue(SDKUtil.GetGameConfig().contains("server_url"));
    }

    @Test
    public void weChatEntriesTakeTheResultAndFinish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> entry : new Class<?>[]{WXEntryActivity.class, WXPayEntryActivity.class}) {
            // The package is written out, so an entry declared under another package makes
            // getActivityInfo fail here.
            ComponentName name = new ComponentName("com.cy.cslds", "com.cy.cslds.wxapi." + entry.getSimpleName());
            // Another app starts these activities, which it can do only if they are exported.
            assertTrue(app.getPackageManager().getActivityInfo(name, 0).exported);
            // errcode 0 is the result extra; the activity finishes while being created, so
            // isFinishing is already true after setup.
            Intent result = new Intent().setComponent(name).putExtra("_wxapi_baseresp_errcode", 0);
            assertTrue(Robolectric.buildActivity(entry.asSubclass(android.app.Activity.class), result).setup().get().isFinishing());
        }
    }
}
