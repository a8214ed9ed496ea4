/*
 * Loads game_config.json and edition_config.json from the app's assets as UTF-8 text. Both go
 * through ReadAsset, which copies the whole stream into memory. Any IOException, including a
 * missing file, is logged and turned into an empty string.
 */
package com.landerio;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's JSON config files from its assets and returns their text.
 */
public class GameConfigUtil {
    static String TAG = "GameConfigUtil";

    public static String GetGameConfig(Context context) {
        return ReadAsset(context, "game_config.json");
    }

    public static String GetEditionConfig(Context context) {
        return ReadAsset(context, "edition_config.json");
    }

    /**
     * Returns "" when the file can't be read.
     */
    private static String ReadAsset(Context context, String fileName) {
        // try-with-resources closes the asset stream on both the normal return and the catch path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 only at end of stream. Each pass writes just len bytes, so a short
            // last read of 300 bytes adds no stale buffer data.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding only after all bytes are in means a UTF-8 character split across two
            // 1024-byte reads is still decoded whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "ReadAsset:" + fileName, e);
            return "";
        }
    }
}
