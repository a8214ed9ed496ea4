// Stand-in for the channel SDK's Extend: channel ids from the config; this channel offers no functions.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.utility.AppConfig;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return configInt("channel_type");
    }

    public int getParentChannelType() {
        return configInt("parent_channel_type");
    }

    private int configInt(String key) {
        String value = AppConfig.getInstance().getConfigValue(key);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    public boolean isFunctionSupported(int functionType) {
        return false;
    }

    public String callFunction(Activity activity, int functionType) {
        return null;
    }

    public Object callFunctionWithParams(Activity activity, int functionType, Object... params) {
        return null;
    }
}
