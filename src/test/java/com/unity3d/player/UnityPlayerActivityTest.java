/*
 * Robolectric tests that UnityPlayerActivity forwards each lifecycle step to Sdk and the
 * UnityPlayer and passes input and memory warnings to the player. They also check that it keeps
 * its instance across an orientation change. The player is paused and resumed at start and stop,
 * or at resume and pause, depending on the unity.allow-resizable-window meta-data. Back opens the
 * exit dialog instead of finishing.
 */
package com.unity3d.player;

import static com.landerio.GameLog.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void lifecycleAndInputReachTheSdkAndPlayer() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        // A full background and foreground cycle after setup logs every Sdk lifecycle hook at
        // least once.
        controller.pause().stop().restart().start().resume();
        // A new intent reaches both Sdk and, exactly once, the UnityPlayer.
        controller.newIntent(new Intent("again"));
        // This is called directly because no activity was started for a result; Sdk logs only the
        // two codes.
        activity.onActivityResult(7, 1, null);
        for (String call : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent:Intent { act=again }", "onActivityResult:7,1"}) {
            assertTrue(call, count("Sdk", call) > 0);
        }
        assertEquals(1, count("UnityPlayer", "newIntent:Intent { act=again }"));

        activity.onWindowFocusChanged(false);
        assertEquals(1, count("UnityPlayer", "windowFocusChanged:false"));
        long now = SystemClock.uptimeMillis();
        // This constructor makes an ACTION_MULTIPLE event carrying "ab". The activity injects it
        // into the player and reports it handled.
        KeyEvent multiple = new KeyEvent(now, "ab", 0, 0);
        assertTrue(activity.dispatchKeyEvent(multiple));
        // A plain key-down is not injected and takes the default dispatch instead.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        activity.dispatchKeyEvent(down);
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // Touch and generic motion both inject the same event, so it is logged twice.
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        assertEquals(1, count("UnityPlayer", "injectEvent:" + multiple));
        assertEquals(0, count("UnityPlayer", "injectEvent:" + down));
        assertEquals(2, count("UnityPlayer", "injectEvent:" + touch));

        // onLowMemory and TRIM_MEMORY_RUNNING_CRITICAL each reach the player's lowMemory, while
        // TRIM_MEMORY_RUNNING_LOW does not; that gives the count of 2.
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(2, count("UnityPlayer", "lowMemory"));

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity handles the change itself, so Robolectric keeps the same instance and the
        // new configuration reaches the player.
        controller.configurationChange(landscape);
        assertEquals(activity, controller.get());
        assertTrue(count("UnityPlayer", "configurationChanged:" + activity.getResources().getConfiguration()) > 0);

        // Destroy reaches Sdk and the player exactly once each.
        controller.pause().stop().destroy();
        assertEquals(1, count("Sdk", "onDestroy"));
        assertEquals(1, count("UnityPlayer", "destroy"));
    }

    @Test
    public void playerPausesAndResumesOnceInEachWindowMode() throws Exception {
        for (boolean resizable : new boolean[]{false, true}) {
            // Rewrites the activity's manifest meta-data before building it, so each pass sees a
            // different window mode.
            PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
            ActivityInfo info = packageManager.getActivityInfo(
                    new ComponentName("com.cy.cslds", UnityPlayerActivity.class.getName()), PackageManager.GET_META_DATA);
            info.metaData = new Bundle();
            info.metaData.putBoolean("unity.allow-resizable-window", resizable);
            shadowOf(packageManager).addOrUpdateActivity(info);

            ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
            // Logs accumulate over both passes, so counts are taken before each build and compared
            // as differences.
            int resumed = count("UnityPlayer", "resume");
            int paused = count("UnityPlayer", "pause");
            // Resizable: start adds a resume, resume and pause add nothing, and stop adds a pause.
            // Not resizable: start adds nothing, resume adds a resume, pause adds a pause, and
            // stop adds nothing.
            controller.create().start();
            assertEquals(resizable ? resumed + 1 : resumed, count("UnityPlayer", "resume"));
            controller.resume().pause();
            assertEquals(resumed + 1, count("UnityPlayer", "resume"));
            assertEquals(resizable ? paused : paused + 1, count("UnityPlayer", "pause"));
            controller.stop();
            assertEquals(paused + 1, count("UnityPlayer", "pause"));
        }
    }

    @Test
    public void backLeadsToTheExitDialog() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Back shows the exit dialog and leaves the activity running until the choice is made.
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
