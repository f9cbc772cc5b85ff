package com.didi.map.setting.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/** The settings selection page. Opened with where it was opened from and the setting type. */
public class MapSettingSelectedActivity extends FragmentActivity {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_SETTING_TYPE = "setting_type";

    public static void start(FragmentActivity activity, boolean showAll, String from, boolean fromHome, int settingType) {
        activity.startActivity(new Intent(activity, MapSettingSelectedActivity.class)
                .putExtra(EXTRA_FROM, from).putExtra(EXTRA_SETTING_TYPE, settingType));
    }
}
