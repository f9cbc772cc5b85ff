/*
 * Writes info and error messages to the Android log under the shared ParamKeys.LOG_TAG tag.
 */
package com.didichuxing.afanty.util;

import android.util.Log;

public class SdkLogger {
    public static void logInfo(String log) {
        Log.i(ParamKeys.LOG_TAG, log);
    }

    public static void logError(String log) {
        Log.e(ParamKeys.LOG_TAG, log);
    }
}
