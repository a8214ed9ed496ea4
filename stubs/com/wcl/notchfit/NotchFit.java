// Replacement for the notch library, on Android's own display cutout API.
package com.wcl.notchfit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

public class NotchFit {

    /**
     * FULL_SCREEN lays the window out full screen and into the cutout, then reports the cutout
     * once the window is attached.
     */
    public static void fit(Activity activity, NotchScreenType screenType, OnNotchCallBack callBack) {
        Window window = activity.getWindow();
        if (screenType == NotchScreenType.FULL_SCREEN) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(params);
            }
        }
        View decorView = window.getDecorView();
        // A view posts its runnables only once it is attached to its window.
        decorView.post(() -> callBack.onNotchReady(readNotch(decorView)));
    }

    private static NotchProperty readNotch(View decorView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return new NotchProperty(false, 0, 0);
        }
        WindowInsets insets = decorView.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return new NotchProperty(false, 0, 0);
        }
        Rect rect = cutout.getBoundingRects().get(0);
        return new NotchProperty(true, rect.width(), rect.height());
    }
}
