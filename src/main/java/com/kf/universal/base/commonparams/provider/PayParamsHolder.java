package com.kf.universal.base.commonparams.provider;

import com.kf.universal.open.param.UniversalPayParams;

/** The parameters the cashier was opened with; null until it is opened. */
public final class PayParamsHolder {
    private static volatile UniversalPayParams params;

    private PayParamsHolder() {
    }

    public static UniversalPayParams getParams() { return params; }

    public static void setParams(UniversalPayParams value) { params = value; }
}
