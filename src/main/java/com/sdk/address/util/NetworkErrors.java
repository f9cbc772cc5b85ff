/*
 * Classifies a failure as a network error by inspecting only the throwable's direct cause.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrors {

    public static boolean isNetworkError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        // The outer throwable is not examined, so a bare ConnectException with no cause returns
        // false. A wrapper whose cause prints "java.net.SocketTimeoutException: timeout" returns
        // true through the substring match on toString.
        Throwable cause = throwable.getCause();
        if (cause != null) {
            String causeString = cause.toString();
            if (!TextUtils.isEmpty(causeString)) {
                if (causeString.contains("ConnectException")) {
                    return true;
                }
                if (causeString.contains("SocketTimeoutException")) {
                    return true;
                }
                if (causeString.contains("UnknownHostException")) {
                    return true;
                }
            }
        }
        return false;
    }
}
