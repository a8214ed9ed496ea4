// Stand-in for the channel SDK's BaseCallBack.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
