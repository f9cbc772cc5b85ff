package com.peltelin.driver.util;

import java.net.InetAddress;

public final class AddressUtils {
    private AddressUtils() {
    }

    /** The address as text, without an IPv6 scope suffix. */
    public static String hostAddressOf(InetAddress address) {
        String host = address.getHostAddress();
        int scope = host.indexOf('%');
        return scope < 0 ? host : host.substring(0, scope);
    }
}
