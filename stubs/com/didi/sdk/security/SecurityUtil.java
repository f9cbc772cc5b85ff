// Stand-in for the safety SDK's security utilities: the device's safety id (suuid) is made once per
// run, as no device fingerprint can be taken here.
package com.didi.sdk.security;

import java.util.UUID;

public final class SecurityUtil {
    private static final String SUUID = UUID.randomUUID().toString();

    private SecurityUtil() {
    }

    public static String getSuuid() {
        return SUUID;
    }
}
