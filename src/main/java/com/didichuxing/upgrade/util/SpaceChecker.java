package com.didichuxing.upgrade.util;

import android.os.Environment;

public final class SpaceChecker {
    private SpaceChecker() {
    }

    /** Whether the data partition has room for a file of the given size. */
    public static boolean hasEnoughSpace(long size) {
        return Environment.getDataDirectory().getUsableSpace() >= size;
    }
}
