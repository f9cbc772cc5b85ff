package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The "ban passenger" confirm dialog: button 1 confirms, 2 cancels. */
public final class BanDialogProvider {
    public static final int BUTTON_CONFIRM = 1;
    public static final int BUTTON_CANCEL = 2;
    private static final BanDialogProvider instance = new BanDialogProvider();

    private BanDialogProvider() {
    }

    public static BanDialogProvider get() { return instance; }

    /** What the dialog says; url is handed back to the callback. */
    public static final class DialogInfo {
        public final String title;
        public final String content;
        public final String confirmText;
        public final String cancelText;
        public final String url;

        public DialogInfo(String title, String content, String confirmText, String cancelText, String url) {
            this.title = title;
            this.content = content;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
            this.url = url;
        }
    }

    /** Shows the dialog, or returns null when there is nothing to show. The checkbox is never ticked here. */
    public Dialog showBanDialog(Context context, DialogInfo info, Function3<Integer, Boolean, String, Unit> callback) {
        if (info == null) return null;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(info.title)
                .setMessage(info.content)
                .setPositiveButton(info.confirmText, (d, w) -> callback.invoke(BUTTON_CONFIRM, false, info.url))
                .setNegativeButton(info.cancelText, (d, w) -> callback.invoke(BUTTON_CANCEL, false, info.url))
                .create();
        dialog.show();
        return dialog;
    }
}
