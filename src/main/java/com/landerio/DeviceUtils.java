/*
 * Reads two device identifiers: the Android ID from secure settings, and a UUID derived from the
 * device's Build fields.
 */
package com.landerio;

import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtils {

    public static String getAndroidId() {
        return Settings.Secure.getString(AndroidUtil.GetContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Built from the device's fixed Build fields, so one device always gives the same value.
     */
    public static String getUUIDDevice() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes makes an MD5-based UUID, so equal Build strings always give equal ids;
        // getBytes uses the default charset.
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }
}
