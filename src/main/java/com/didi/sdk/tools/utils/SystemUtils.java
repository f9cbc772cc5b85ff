package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** System screens the app sends the driver to. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static final class OverlayHelper {
        private OverlayHelper() {
        }

        /** Before Android 6 the overlay right is in the app's details screen. */
        public static boolean requestPermission(Activity activity) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName())));
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
