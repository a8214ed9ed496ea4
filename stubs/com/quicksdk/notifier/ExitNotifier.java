// Stand-in for the channel SDK's ExitNotifier.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String error, String message);
}
