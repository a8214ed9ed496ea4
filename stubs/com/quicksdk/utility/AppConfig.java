// Stand-in for the channel SDK's AppConfig: key=value settings from the app's assets.
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final Properties values = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    public void load(Context context) {
        try (InputStream in = context.getAssets().open("sdk_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            Log.e("AppConfig", "load", e);
        }
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
