// Stand-in for the channel SDK's User: signs in a local guest made on the device.
package com.quicksdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    static String TAG = "User";

    public static User getInstance() {
        return instance;
    }

    /**
     * The guest's uid is made once and kept on the device; each sign-in gets a new token.
     */
    public void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("sdk_guest", Activity.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uid", uid).apply();
        }
        Log.d(TAG, "login:" + uid);
        UserInfo userInfo = new UserInfo(uid, "guest_" + uid.substring(0, 8), UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.d(TAG, "logout");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        Log.d(TAG, "setGameRoleInfo:" + gameRoleInfo + ", isCreate=" + isCreate);
    }
}
