package com.didi.sdk.tools.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.fragment.app.FragmentActivity;

/** The app's loading dialog: a spinner and a message, made by a KfLoadingDialogFactory. */
public class KfLoadingDialog extends Dialog {
    private final KfLoadingDialogFactory factory;
    private final View content;
    private String message;

    protected KfLoadingDialog(Context context, String message, boolean cancelable, boolean dimEnable,
                              KfLoadingDialogFactory factory) {
        super(context);
        this.factory = factory;
        this.message = message;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = factory.createContentView(context, message);
        setContentView(content);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!dimEnable) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static KfLoadingDialog newInstance(Context context, String message, boolean cancelable, boolean dimEnable,
                                              KfLoadingDialogFactory factory) {
        return new KfLoadingDialog(context, message, cancelable, dimEnable,
                factory == null ? new DefaultLoadingDialogFactory() : factory);
    }

    /** Shows a loading dialog with the message on the activity. */
    public static Dialog show(FragmentActivity activity, String message, boolean cancelable) {
        KfLoadingDialog dialog = newInstance(activity, message, cancelable, true, null);
        dialog.show();
        return dialog;
    }

    public String getMessage() { return message; }

    public void setMessage(String message) {
        this.message = message;
        factory.setMessage(content, message);
    }
}
