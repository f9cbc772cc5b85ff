// Stand-in for the UnionPay payment plug-in: there is no UnionPay app or payment server here, so
// every payment it is asked to make answers "cancel" (never "success").
package com.unionpay;

import android.app.Activity;

public final class UnionPayPlugin {
    private UnionPayPlugin() {
    }

    /** Told the payment's result: "success", "fail" or "cancel". */
    public interface ResultListener {
        void onResult(String result);
    }

    public static void startPay(Activity activity, String orderInfo, ResultListener listener) {
        listener.onResult("cancel");
    }
}
