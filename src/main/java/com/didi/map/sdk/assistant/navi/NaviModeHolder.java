package com.didi.map.sdk.assistant.navi;

/** Whether the voice assistant runs inside navigation; nothing in this app enters that mode, so it stays off. */
public final class NaviModeHolder {
    private static volatile boolean naviMode;

    private NaviModeHolder() {
    }

    public static boolean isNaviMode() {
        return naviMode;
    }
}
