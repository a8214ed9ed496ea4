/*
 * Static helpers that read app and device facts, mostly through the activity stored by
 * SetActivity. SetActivity must be called first, because the package, system-service and
 * preference lookups all go through mActivity. GetOrCreateAppUuid joins the Android ID check, the
 * MD5 hex encoder and private preferences to build a per-install device ID once and reuse it.
 */
package com.landerio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AndroidUtil {

    /**
     * Shared by every activity-based lookup; null until SetActivity runs, and replaced by each
     * later call.
     */
    static UnityPlayerActivity mActivity;
    static String TAG = "AndroidUtil";

    public static int GetAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void SetActivity(UnityPlayerActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns an empty string, not null, when the package lookup throws NameNotFoundException.
     */
    public static String GetAppVersionName() {
        String version = "";
        try {
            PackageInfo pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String GetAppVersionCode() {
        String version = "";
        try {
            PackageInfo pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            // The integer code becomes decimal text, e.g. 12 becomes "12".
            version = String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String GetPackageName() {
        return mActivity.getPackageName();
    }

    /**
     * Catches any Exception, including a null mActivity, and falls back to "Unknown".
     */
    public static String GetAppName() {
        try {
            ApplicationInfo info = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), 0);
            return mActivity.getPackageManager().getApplicationLabel(info).toString();
        } catch (Exception e) {
            return "Unknown";
        }
    }

    public static WifiManager GetWifiManager() {
        return (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
    }

    public static ContentResolver GetContentResolver() {
        return mActivity.getContentResolver();
    }

    /**
     * Rejects null, empty and two fixed ID values, so these never feed into the device ID.
     */
    private static boolean isValidAndroidId(String androidId) {
        return androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId) && !"0000000000000000".equals(androidId);
    }

    /**
     * Hashes the UTF-8 bytes of s and returns 32 lowercase hex characters.
     */
    public static String MD5(String s) {
        try {
            byte[] btInput = s.getBytes("UTF-8");
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();

            StringBuilder sb = new StringBuilder(md.length * 2);
            for (byte aMd : md) {
                // Masking to 0..255 drops the sign of negative bytes, and the padding keeps two
                // digits per byte, e.g. 0x0A gives "0a", not "a".
                int input = aMd & 0xFF;
                if (input < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(input));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
    }

    public static String GetOrCreateAppUuid() {
        // The stored hash is returned as is on later calls, so the ID stays fixed until the app's
        // preferences are cleared.
        String appUuid = mActivity.getSharedPreferences("XS_DEVICE_ID", Context.MODE_PRIVATE).getString("XS_UUID", null);
        if (appUuid == null) {
            String androidId = DeviceUtils.getAndroidId();
            String uuid = DeviceUtils.getUUIDDevice();
            // With an accepted Android ID the hash input is the ID followed by the UUID; otherwise
            // it is the UUID alone.
            if (isValidAndroidId(androidId)) {
                appUuid = androidId + uuid;
            } else {
                appUuid = uuid;
            }
            appUuid = MD5(appUuid);
            // apply() writes in the background, so the value is cached without blocking this call.
            mActivity.getSharedPreferences("XS_DEVICE_ID", Context.MODE_PRIVATE).edit().putString("XS_UUID", appUuid).apply();
        }
        return appUuid;
    }

    public static long GetAvailableStorage() {
        //获得设备内存路径
        File Path = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(Path.getPath());

        // Free space is available blocks times block size, integer-divided twice by 1024, which
        // truncates to whole megabytes: 1000 blocks of 4096 bytes is 4,096,000 bytes, then 4000,
        // then 3.
        long blockSize = statFs.getBlockSizeLong();
        long blockAvailable = statFs.getAvailableBlocksLong();
        //设备内存剩余大小信息  单位： M byte
        long availableSize = blockAvailable * blockSize / 1024 / 1024;

        Log.d("TAG", "availableSize = " + availableSize);
        return availableSize;
    }

    /**
     * Fixed text that does not depend on the device or the installed package.
     */
    public static String GetChannelName() {
        return "chengyu2";
    }
}
