package com.kuaidadi.dss.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Keeps stored values from reading as plain text: a reversible byte mask and Base64. */
public final class StringCodec {
    private static final byte MASK = 0x5a;

    private StringCodec() {
    }

    public static String encode(String value) {
        if (value == null) return null;
        return Base64.encodeToString(mask(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        if (value == null) return null;
        try {
            return new String(mask(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] mask(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= MASK;
        return bytes;
    }
}
