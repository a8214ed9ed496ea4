/*
 * Shows the SDK splash screen on a white background, then opens the Unity game screen and closes
 * itself once the splash ends.
 */
package com.app;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;
import com.unity3d.player.UnityPlayerActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {// 此方法为结束闪屏时自动执行

        Intent intent = new Intent(SplashActivity.this, UnityPlayerActivity.class);// 进入游戏的代码需放在此处
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor() {// 返回闪屏背景颜色
        return Color.WHITE;
    }
}
