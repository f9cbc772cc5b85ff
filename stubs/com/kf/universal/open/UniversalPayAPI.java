// Stand-in for the universal payment SDK's cashier (UniversalPayAPI). No payment can be made here:
// the cashier answers at once that the payment was not made (cancelled).
package com.kf.universal.open;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.open.callback.UniversalPayCallback;
import com.kf.universal.open.param.UniversalPayParams;

public final class UniversalPayAPI {
    private UniversalPayAPI() {
    }

    public static void startPayActivity(FragmentActivity activity, UniversalPayParams params, UniversalPayCallback callback) {
        Log.i("UniversalPayAPI", "cashier for " + params.outTradeId + ": not paid");
        callback.onFailure();
    }
}
