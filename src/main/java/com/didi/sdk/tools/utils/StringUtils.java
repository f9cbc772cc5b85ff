package com.didi.sdk.tools.utils;

/** String checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** The same checks under the name other callers use. */
    public static final class Formatter {
        private Formatter() {
        }

        public static boolean isEmpty(CharSequence s) { return StringUtils.isEmpty(s); }
    }
}
