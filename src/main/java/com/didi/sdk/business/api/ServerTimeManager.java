package com.didi.sdk.business.api;

/** The server clock, as the device clock tells it. */
public final class ServerTimeManager {
    private static final ServerTimeManager instance = new ServerTimeManager();

    private ServerTimeManager() {
    }

    public static ServerTimeManager getInstance() { return instance; }

    public TimeInfo getTimeInfo() { return new TimeInfo(System.currentTimeMillis() / 1000); }

    public static final class TimeInfo {
        private final long serverTime;

        TimeInfo(long serverTime) { this.serverTime = serverTime; }

        /** Server time in seconds. */
        public long getServerTime() { return serverTime; }
    }
}
