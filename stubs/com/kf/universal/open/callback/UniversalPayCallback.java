// Stand-in for the universal payment SDK: the cashier's result callback.
package com.kf.universal.open.callback;

public interface UniversalPayCallback {
    void onSuccess();

    void onFailure();
}
