// Stand-in for the channel SDK's WeChat entry: it takes WeChat's result intent, logs it and finishes.
package com.quickgamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class QGWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Log.d("QGWXEntryActivity", "WeChat result:" + intent + " " + intent.getExtras());
        finish();
    }
}
