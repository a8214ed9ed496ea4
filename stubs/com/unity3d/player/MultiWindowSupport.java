// Stand-in for the Unity engine's multi-window setting.
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MultiWindowSupport {

    /**
     * The activity's boolean meta-data "unity.allow-resizable-window", false when absent.
     */
    public static boolean getAllowResizableWindow(Activity activity) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.getBoolean("unity.allow-resizable-window", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
