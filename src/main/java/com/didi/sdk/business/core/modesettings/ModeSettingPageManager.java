package com.didi.sdk.business.core.modesettings;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityHelper;
import com.didi.sdk.business.core.modesettings.api.ListenModeApi;
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.view.ModeSettingActivity;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;

/**
 * Answers ModeSettingsApi: an update opens the listen-mode page (over the top activity, or in its
 * own activity when none can host it), a refresh reloads the stored settings from the server.
 */
public final class ModeSettingPageManager implements ModeSettingsApi.Listener {
    private static final ModeSettingPageManager instance = new ModeSettingPageManager();
    private static int openSource = -1;

    private ModeSettingPageManager() {
    }

    public static ModeSettingPageManager getInstance() { return instance; }

    public static void close() {
        ModeSettingLogger.logDebug("page closed, source " + openSource);
        openSource = -1;
    }

    @Override
    public void onUpdateModeSetting(int source) {
        openSource = source;
        Activity top = ActivityHelper.getInstance().getTopActivity();
        if (top instanceof FragmentActivity && !top.isFinishing()
                && !((FragmentActivity) top).getSupportFragmentManager().isStateSaved()) {
            ModeSettingRouter.show((FragmentActivity) top);
        } else {
            Intent intent = new Intent(ModeSettingLogger.getAppContext(), ModeSettingActivity.class);
            ModeSettingLogger.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onRefresh() {
        new ListenModeApi().request(new NetCallback<ListenModeResponse>() {
            @Override
            public void onReceiveResponse(String id, ListenModeResponse result) {
                if (result != null && result.errno == 0 && result.data != null) {
                    ListenModeStore.getInstance().setResponse(result);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                ModeSettingLogger.logDebug("refresh failed: " + (response == null ? null : response.errmsg));
            }
        });
    }
}
