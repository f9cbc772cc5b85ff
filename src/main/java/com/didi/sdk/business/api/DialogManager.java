package com.didi.sdk.business.api;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import com.didi.sdk.business.api.dialog.DialogConfig;

/** Takes the app's dialog configuration at start-up and shows server dialogs for callers. */
public final class DialogManager {
    private static final DialogManager instance = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() { return instance; }

    /** Registers the app-wide configuration (style and button-action callback). */
    public void showDialog(DialogConfig config) {
        DialogConfigHolder.getInstance().setDialogConfig(config);
    }

    /** Shows info on the activity; the listener hears which button closed it. */
    public DialogFragment showDialog(Activity activity, DialogServiceProvider.DialogInfo info,
                                     DialogServiceProvider.ButtonClickCallback listener) {
        if (info == null) return null;
        if (listener != null) info.btnClickCallback = listener;
        return DialogService.getInstance().showDialog(activity, info);
    }
}
