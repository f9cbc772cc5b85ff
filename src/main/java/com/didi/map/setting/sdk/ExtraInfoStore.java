package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashSet;

/**
 * What the settings of one setting type are kept with: the app's version, and the supported options and
 * map mode that the settings server sends (kept in SharedPreferences).
 */
public class ExtraInfoStore {
    private static final String KEY_OPTIONS = "options";
    private static final String KEY_MAP_MODE = "map_mode_";
    private final Context context;
    private final int settingType;
    private final SharedPreferences prefs;

    public ExtraInfoStore(Context context, int settingType) {
        this.context = context;
        this.settingType = settingType;
        this.prefs = context.getSharedPreferences("map_setting_extra_" + settingType, Context.MODE_PRIVATE);
    }

    public int getSettingType() { return settingType; }

    public int getVersionCode() {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean hasOption(int id) {
        return prefs.getStringSet(KEY_OPTIONS, new HashSet<>()).contains(String.valueOf(id));
    }

    public int getMapMode(int settingType) {
        return prefs.getInt(KEY_MAP_MODE + settingType, 0);
    }

    public boolean isModeMatched(int id, int settingType) {
        return getMapMode(settingType) == id;
    }
}
