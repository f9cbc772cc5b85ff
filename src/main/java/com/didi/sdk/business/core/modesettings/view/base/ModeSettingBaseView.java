package com.didi.sdk.business.core.modesettings.view.base;

import android.content.Context;

/** A view of the listen-mode page that makes its own presenter. */
public interface ModeSettingBaseView {
    IPresenter createPresenter(Context context);
}
