package com.didi.sdk.business.api;

import android.app.Application;

/**
 * A ready-made analytics config. The app ships none, so this answers null and TrackInitHelper
 * builds the config from the request environment's hosts.
 */
public final class TrackConfigProvider {
    private static final TrackConfigProvider instance = new TrackConfigProvider();

    private TrackConfigProvider() {
    }

    public static TrackConfigProvider getInstance() { return instance; }

    public TrackConfig getConfig(Application app) { return null; }
}
