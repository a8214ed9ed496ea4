// Stand-in for the channel SDK's SwitchAccountNotifier.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String error, String message);

    void onCancel();
}
