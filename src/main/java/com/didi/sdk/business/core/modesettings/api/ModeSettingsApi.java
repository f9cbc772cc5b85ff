package com.didi.sdk.business.core.modesettings.api;

import java.util.concurrent.CopyOnWriteArrayList;

/** Mode settings (listening/dispatch modes): asks the mode-settings page registered here to update or reload. */
public final class ModeSettingsApi {
    private static final ModeSettingsApi instance = new ModeSettingsApi();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private ModeSettingsApi() {
    }

    public static ModeSettingsApi getInstance() { return instance; }

    public interface Listener {
        /** Open the mode settings to update them; source is a ModeOpenSource value. */
        void onUpdateModeSetting(int source);

        /** Reload the mode settings from the server. */
        void onRefresh();
    }

    public void addListener(Listener listener) { listeners.addIfAbsent(listener); }

    public void removeListener(Listener listener) { listeners.remove(listener); }

    public void updateModeSetting(int source) {
        for (Listener l : listeners) l.onUpdateModeSetting(source);
    }

    public void refresh() {
        for (Listener l : listeners) l.onRefresh();
    }
}
