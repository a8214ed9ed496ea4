// Stand-in for the channel SDK's InitNotifier.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String error, String message);
}
