/*
 * Test helpers over Robolectric's ShadowLog. sent() finds payloads sent to the game; count()
 * counts exact log lines under a tag.
 */
package com.landerio;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads what the app logged: the stand-in engine logs each message that reaches the game.
 */
public class GameLog {

    /**
     * The payload of the last message the game received under this method name, or null.
     */
    public static String sent(String method) {
        String payload = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnitySendMessage")) {
            // The limit of 3 keeps spaces inside the payload and keeps a trailing empty part, so
            // "SDKManager OnExitGameSucced " gives the payload "".
            String[] parts = item.msg.split(" ", 3);
            if (parts[0].equals(SDKSendMessage.GAME_OBJECT) && parts[1].equals(method)) {
                // There is no break, so a later match overwrites an earlier one.
                payload = parts[2];
            }
        }
        return payload;
    }

    public static int count(String tag, String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }
}
