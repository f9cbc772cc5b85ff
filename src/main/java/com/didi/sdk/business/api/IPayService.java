package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/** The payment service: starts the cashier for an order and tells listeners of payment results. */
@ServiceInterface
public interface IPayService {
    void setInfoProvider(PayInfoProvider infoProvider);

    void startPay(String outTradeId, int payFrom, String orderId, PayCallback callback);

    void addListener(PayListener listener);

    void removeListener(PayListener listener);

    /** What the cashier needs from the app. */
    interface PayInfoProvider {
        String getWxAppId();

        String getTcTerminal();

        String getHostKey();

        int getTheme();
    }

    /** The result of one startPay. */
    interface PayCallback {
        void onSuccess();

        void onFailure();
    }

    /** Told each payment result of an order, with the text to show. */
    interface PayListener {
        void onPayResult(String oid, boolean paid, String text);
    }
}
