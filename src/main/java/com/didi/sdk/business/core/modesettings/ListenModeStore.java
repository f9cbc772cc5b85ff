package com.didi.sdk.business.core.modesettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.google.gson.Gson;

/** The driver's last known listen-mode settings, kept across starts. */
public final class ListenModeStore {
    private static final ListenModeStore instance = new ListenModeStore();
    private static final String PREFS = "hh_listen_mode";
    private static final String KEY = "response";
    private final Gson gson = new Gson();

    private ListenModeStore() {
    }

    public static ListenModeStore getInstance() { return instance; }

    private SharedPreferences prefs() {
        return ModeSettingLogger.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A fresh copy of the stored settings, so edits on the page stay off the store until saved. */
    public ListenModeResponse getResponse() {
        String json = prefs().getString(KEY, null);
        return json == null ? null : gson.fromJson(json, ListenModeResponse.class);
    }

    public void setResponse(ListenModeResponse response) {
        prefs().edit().putString(KEY, response == null ? null : gson.toJson(response)).apply();
    }
}
