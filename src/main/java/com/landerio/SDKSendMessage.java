/*
 * Passes a method name and a string payload to UnityPlayer.UnitySendMessage, always addressed to
 * the game object in GAME_OBJECT.
 */
package com.landerio;

import com.unity3d.player.UnityPlayer;

/**
 * Sends SDK results to the game object that listens for them on the Unity side.
 */
public class SDKSendMessage {
    static String GAME_OBJECT = "SDKManager";

    public static void SendMessage(String method, String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, msg);
    }
}
