package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.ContextProviderService;

/** The app's resources. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return ContextProviderService.getInstance().getAppContext().getString(resId);
    }
}
