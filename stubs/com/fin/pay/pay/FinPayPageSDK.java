// Stand-in for the payment page SDK (bind card, sign). No payment page can be shown here: the SDK
// calls back at once that the user cancelled, with no message and no data.
package com.fin.pay.pay;

import android.content.Context;

import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;

import java.util.HashMap;
import java.util.Map;

public final class FinPayPageSDK {
    private FinPayPageSDK() {
    }

    /** The page's result: its code, message and data. */
    public interface fourkzqzlraq_2 {
        void fourzmyuyx(FinPaySDKCode code, String msg, Map map);
    }

    public static void openPageWithParams(Context context, FinPaySDKPageParams params, fourkzqzlraq_2 callback) {
        callback.fourzmyuyx(FinPaySDKCode.CANCEL, "", new HashMap<>());
    }
}
