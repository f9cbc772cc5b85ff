package com.didichuxing.tracklib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Preference keys that don't show the driver id: the SHA-256 of the plain key, in hex. */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static String encodeKey(String key) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return key;
        }
    }
}
