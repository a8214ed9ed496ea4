/*
 * Application entry point that keeps the SDK base application's startup unchanged.
 */
package com.app;

import com.quicksdk.QuickSdkApplication;

/**
 * <pre>
 *     desc   : 自定义Application
 * </pre>
 */
public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
