package com.didi.sdk.business.api;

/** The server clock: the device clock corrected by the last server time the app learnt. */
public final class ServerTimeManager {
    private static final ServerTimeManager instance = new ServerTimeManager();
    private volatile long offsetMs;

    private ServerTimeManager() {
    }

    public static ServerTimeManager getInstance() { return instance; }

    /** Records the server time (ms) just received from a response. */
    public void syncServerTime(long serverTimeMs) { offsetMs = serverTimeMs - System.currentTimeMillis(); }

    public TimeInfo getTimeInfo() { return new TimeInfo((System.currentTimeMillis() + offsetMs) / 1000); }

    public static final class TimeInfo {
        private final long serverTime;

        TimeInfo(long serverTime) { this.serverTime = serverTime; }

        /** Server time in seconds. */
        public long getServerTime() { return serverTime; }
    }
}
