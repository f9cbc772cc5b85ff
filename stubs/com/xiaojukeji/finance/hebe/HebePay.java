// Stand-in for the credit-pay (month pay) SDK's payment. No credit payment can be made here: the
// SDK's page is never shown and the payment is reported cancelled (never paid).
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public final class HebePay {
    private static final HebePay INSTANCE = new HebePay();

    private HebePay() {
    }

    public static HebePay getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, HebePayKfParams params, IHebeCallBack.PayCallBack callBack) {
        callBack.onCancel();
    }
}
