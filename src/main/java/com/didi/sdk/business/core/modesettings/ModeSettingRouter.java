package com.didi.sdk.business.core.modesettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.core.modesettings.view.fragment.ModeSettingFragment;
import com.didi.sdk.foundation.permission.PermissionManager;
import com.didi.sdk.foundation.permission.model.LocationPermission;

/** Shows the listen-mode page over an activity (once) and removes it. */
public final class ModeSettingRouter {
    public static final String TAG = "ModeSettingFragment";

    private ModeSettingRouter() {
    }

    public static void show(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.isStateSaved() || fm.findFragmentByTag(TAG) != null) return;
        ModeSettingFragment.newInstance().show(fm, TAG);
        PermissionManager.checkPermissionAsync(LocationPermission.get().getOnClickModeSettings(), true);
    }

    public static void hide(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment != null && !fm.isStateSaved() && !fragment.isRemoving()) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
