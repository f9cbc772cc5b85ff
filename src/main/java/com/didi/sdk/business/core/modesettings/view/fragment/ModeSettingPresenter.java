/*
 * Presenter for the settings page. When a response is shown, it wires the view's back and save
 * buttons to handlers, and those handlers act only while the view is still attached.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import android.content.Context;
import android.view.View;

import com.didi.sdk.business.core.modesettings.ModeSettingLogger;
import com.didi.sdk.business.core.modesettings.ModeSettingPageManager;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.view.base.BasePresenter;

public class ModeSettingPresenter extends BasePresenter<ModeSettingView> {

    public ModeSettingPresenter(Context context, ModeSettingView baseView) {
        super(context, baseView);
    }

    @Override
    public void showResponse(ListenModeResponse listenModeResponse) {
        // Listeners are set on every showResponse call, replacing any earlier ones on the same
        // buttons.
        view.setBackClickListener(v -> onCloseClick(v));
        view.setSaveClickListener(v -> onSaveClick(v));
    }
    
    private void onCloseClick(View v) {
        ModeSettingLogger.logDebug("ModeSettingPresenter:CloseButtonClick()");
        if (!isViewDetached()) {
            view.closePage();
            // After the view closes its page, ModeSettingPageManager is told to close as well.
            // Save leaves closing to the view.
            ModeSettingPageManager.close();
        }
    }

    private void onSaveClick(View v) {
        if (!isViewDetached()) {
            view.saveSetting();
        }
    }
}
