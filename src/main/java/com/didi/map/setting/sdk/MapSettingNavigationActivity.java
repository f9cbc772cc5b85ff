package com.didi.map.setting.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/** The navigation settings page. Opened with where it was opened from and the setting type. */
public class MapSettingNavigationActivity extends FragmentActivity {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_SETTING_TYPE = "setting_type";

    public static void start(FragmentActivity activity, String from, boolean showAll, int settingType, boolean fromNavigation) {
        activity.startActivity(new Intent(activity, MapSettingNavigationActivity.class)
                .putExtra(EXTRA_FROM, from).putExtra(EXTRA_SETTING_TYPE, settingType));
    }
}
