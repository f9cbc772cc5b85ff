package com.didi.sdk.business.api;

import android.app.Application;

/** A ready-made analytics config; the app has none, so TrackInitHelper builds one. */
public final class TrackConfigProvider {
    private static final TrackConfigProvider instance = new TrackConfigProvider();

    private TrackConfigProvider() {
    }

    public static TrackConfigProvider getInstance() { return instance; }

    public TrackConfig getConfig(Application app) { return null; }
}
