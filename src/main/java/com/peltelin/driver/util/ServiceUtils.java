package com.peltelin.driver.util;

import android.content.Context;

/** System-service lookup. */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
