// Stand-in for the Unity engine's player: it logs each call as the engine would take it.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    static String TAG = "UnityPlayer";

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        Log.d(TAG, "created for " + context.getClass().getName());
    }

    /**
     * What the game receives: a run shows each message here.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity's player calls the named method on that GameObject in the running scene with the
        // message, while this stub only writes the three strings to the log.
        Log.i("UnitySendMessage", gameObject + " " + method + " " + message);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "windowFocusChanged:" + hasFocus);
    }

    public boolean injectEvent(KeyEvent event) {
        Log.d(TAG, "injectEvent:" + event);
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        Log.d(TAG, "injectEvent:" + event);
        return true;
    }

    public void newIntent(Intent intent) {
        Log.d(TAG, "newIntent:" + intent);
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void destroy() {
        Log.d(TAG, "destroy");
    }

    public void lowMemory() {
        Log.d(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.d(TAG, "configurationChanged:" + newConfig);
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
