package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

/** System-service lookup. */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    /** The raw bytes of an address (4 for IPv4, 16 for IPv6). */
    public static byte[] getAddressBytes(InetAddress address) {
        return address.getAddress();
    }
}
