package com.didi.sdk.business.core.modesettings.view.base;

import android.content.Intent;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;

/** A presenter of a part of the listen-mode page. */
public interface IPresenter {
    void showResponse(ListenModeResponse listenModeResponse);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
