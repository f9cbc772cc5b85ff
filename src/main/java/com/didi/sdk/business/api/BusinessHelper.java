package com.didi.sdk.business.api;

/** Brackets business requests: reset() when one starts, finish() when it answers. */
public final class BusinessHelper {
    private static final BusinessHelper instance = new BusinessHelper();
    private int pending;

    private BusinessHelper() {
    }

    public static BusinessHelper getInstance() { return instance; }

    public synchronized void reset() { pending++; }

    public synchronized void finish() { if (pending > 0) pending--; }
}
