package com.didi.sdk.tools.widgets.loading;

import android.content.Context;
import android.view.View;

/** Builds the content of the loading dialog and puts a message into it. */
public interface KfLoadingDialogFactory {
    View createContentView(Context context, String message);

    void setMessage(View contentView, String message);
}
