// Stand-in for the channel SDK's LoginNotifier.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String error, String message);

    void onCancel();
}
