package com.didi.payment.base.utils;

import android.content.Context;

import com.peltelin.driver.app.third.net.CommonParamsHelper;

import java.util.HashMap;

/** The parameters every payment request starts from. */
public final class ParamUtil {
    private ParamUtil() {
    }

    /** A fresh map of the app's common parameters with the signed-in user's token and uid. */
    public static HashMap<String, Object> getBaseParams(Context context) {
        return new HashMap<>(CommonParamsHelper.getCommonParams(true));
    }
}
