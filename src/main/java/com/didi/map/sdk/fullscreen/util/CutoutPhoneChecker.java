/*
 * Decides whether this device is on a remotely configured list of cutout phone models. Only when
 * the dolphin_cutout_special_phone_model toggle exists and its fourkzqzlraq() is true is the
 * comma-separated os_models value read and checked against fourssdjbf.fouraevuumho(context).
 */
package com.didi.map.sdk.fullscreen.util;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.apollo.sdk.fourizewzdbxk;
import com.didichuxing.apollo.sdk.fourzmyuyx_2;
import com.didichuxing.security.safecollector.fourssdjbf;

/**
 * 判别是否是水滴屏特殊手机
 */
public class CutoutPhoneChecker {

    public static boolean isCutoutPhone(Context context) {
        fourizewzdbxk toggle = fourzmyuyx_2.fourzmyuyx("dolphin_cutout_special_phone_model");
        if (null != toggle && toggle.fourkzqzlraq()) {
            String osModels = (String) toggle.fourwxhltgw().fourzmyuyx("os_models", "");
            if (TextUtils.isEmpty(osModels)) return false;

            String model = fourssdjbf.fouraevuumho(context);
            String[] modelArray = osModels.split(",");
            for (String m : modelArray) {
                // Matching is exact and case-sensitive, and entries are not trimmed: with
                // os_models "A, B" the second entry is " B", so a model "B" gives false.
                if (TextUtils.equals(model, m)) {
                    return true;
                }
            }
        }
        return false;
    }


}
