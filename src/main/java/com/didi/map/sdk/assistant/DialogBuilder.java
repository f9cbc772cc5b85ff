/*
 * Collects an optional content view and dismiss listener through chained setters and applies them
 * to a new AssistantDialog in build.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 自定义对话框的builder
 */
public class DialogBuilder {

    private View view;

    private DialogInterface.OnDismissListener dismissListener;

    public static DialogBuilder newBuilder() {
        return new DialogBuilder();
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * Each call creates a new dialog for the given context. A null view or listener is skipped,
     * leaving the dialog's own default.
     */
    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);
        if (view != null) {
            dialog.setContentView(view);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}
