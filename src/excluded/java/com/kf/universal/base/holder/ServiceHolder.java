package com.kf.universal.base.holder;

import com.kf.universal.base.commonparams.provider.CommonHeadersProvider;

/**
 * Process-wide static slot for the headers provider. It is null until setService is called, and
 * the last call wins.
 */
public class ServiceHolder {

    private static CommonHeadersProvider service;

    public static CommonHeadersProvider getService() {
        return service;
    }

    public static void setService(CommonHeadersProvider header) {
        ServiceHolder.service = header;
    }
}
