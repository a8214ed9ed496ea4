/*
 * Tests AndroidUtil's device id and app info under Robolectric. A UnityPlayerActivity is built
 * first, and the Android ID is set through Settings.Secure. The expected id is an MD5 of the
 * Android ID joined with DeviceUtils.getUUIDDevice(). It is saved once in preferences, and
 * rejected Android IDs are left out of the hash input.
 */
package com.landerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {
    UnityPlayerActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    void setAndroidId(String androidId) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void deviceIdIsSavedOnceAndKept() {
        setAndroidId("a1b2c3d4e5f60718");
        String deviceId = SDKUtil.GetDeviceID();
        // The expected value is the Android ID string followed directly by the device UUID string,
        // hashed with no separator.
        assertEquals(AndroidUtil.MD5("a1b2c3d4e5f60718" + DeviceUtils.getUUIDDevice()), deviceId);
        // Changing the Android ID after the first call leaves the id unchanged, so the saved value
        // is read back, not recomputed.
        setAndroidId("8070605040302010");
        assertEquals(deviceId, SDKUtil.GetDeviceID());
        assertEquals(deviceId, AndroidUtil.GetOrCreateAppUuid());
    }

    @Test
    public void rejectedAndroidIdsLeaveOnlyTheDeviceUuid() {
        for (String androidId : new String[]{"9774d56d682e549c", "0000000000000000", ""}) {
            // Clears XS_DEVICE_ID on every pass, with a synchronous commit, so each Android ID
            // gets a fresh id rather than the one the previous pass saved.
            activity.getSharedPreferences("XS_DEVICE_ID", Context.MODE_PRIVATE).edit().clear().commit();
            setAndroidId(androidId);
            // For each rejected value, including the empty string, only the device UUID is hashed.
            assertEquals(AndroidUtil.MD5(DeviceUtils.getUUIDDevice()), AndroidUtil.GetOrCreateAppUuid());
        }
    }

    @Test
    public void appAndDeviceInfo() {
        assertEquals(35, AndroidUtil.GetAndroidVersion());
        assertEquals("1.0", AndroidUtil.GetAppVersionName());
        assertEquals("1", AndroidUtil.GetAppVersionCode());
        assertEquals("com.cy.cslds", AndroidUtil.GetPackageName());
        assertEquals("Game", AndroidUtil.GetAppName());
        assertNotNull(AndroidUtil.GetWifiManager());
        assertNotNull(AndroidUtil.GetContentResolver());
        // The result is lowercase 32-digit hex, and an empty input is hashed rather than refused.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", AndroidUtil.MD5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AndroidUtil.MD5("abc"));
        // Free storage differs per run, so only a non-negative value is required.
        assertTrue(AndroidUtil.GetAvailableStorage() >= 0);
        assertEquals("chengyu2", AndroidUtil.GetChannelName());
    }
}
