/*
 * Contract the presenter uses to drive the settings page: show data, set the back and save
 * listeners, save, and close.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import android.view.View;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.view.base.ModeSettingBaseView;

public interface ModeSettingView extends ModeSettingBaseView {
    void showData(ListenModeResponse listenModeResponse);

    void closePage();

    void saveSetting();

    void setBackClickListener(View.OnClickListener listener);

    void setSaveClickListener(View.OnClickListener listener);
}
