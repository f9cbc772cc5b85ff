package com.didi.sdk.business.api;

import com.didi.sdk.business.api.dialog.DialogConfig;

/** Holds the app-wide dialog configuration given at start-up (DialogInitHelper). */
public final class DialogConfigHolder {
    private static final DialogConfigHolder instance = new DialogConfigHolder();
    private DialogConfig dialogConfig;

    private DialogConfigHolder() {
    }

    public static DialogConfigHolder getInstance() { return instance; }

    public DialogConfig getDialogConfig() { return dialogConfig; }

    public void setDialogConfig(DialogConfig dialogConfig) { this.dialogConfig = dialogConfig; }
}
