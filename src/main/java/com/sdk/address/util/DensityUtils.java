package com.sdk.address.util;

import android.content.Context;

/** The same helper as DensityUtil under the name some views use; hands on to it. */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
