// Stand-in for the payment page SDK: how a page ended.
package com.fin.pay.pay.model.pay;

public enum FinPaySDKCode {
    FAIL(1), CANCEL(2);

    private final int code;

    FinPaySDKCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
