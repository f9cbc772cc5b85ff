package com.didi.sdk.business.core.modesettings.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.modesettings.ModeSettingRouter;

/** Hosts the listen-mode page when no activity of the app is in front; finishes with the page. */
public class ModeSettingActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) ModeSettingRouter.show(this);
    }
}
