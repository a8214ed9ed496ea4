// Stand-in for the channel SDK's splash: one plain full-screen view, then onSplashStop().
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {
    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        Log.d("QuickSdkSplash", "splash shown");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.d("QuickSdkSplash", "splash stop");
            onSplashStop();
        }, 1500);
    }
}
