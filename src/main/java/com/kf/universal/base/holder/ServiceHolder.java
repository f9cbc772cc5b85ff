/*
 * Keeps one process-wide HeaderProvider in a static field; getService returns null until
 * setService runs, and each set replaces the previous value.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.commonparams.provider.HeaderProvider;

public class ServiceHolder {

    private static HeaderProvider service;

    public static HeaderProvider getService() {
        return service;
    }

    public static void setService(HeaderProvider header) {
        ServiceHolder.service = header;
    }
}
