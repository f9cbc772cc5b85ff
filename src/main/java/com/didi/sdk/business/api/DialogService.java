package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFactory;
import com.didi.sdk.business.view.dialog.kf.center_style.NoticeDialogFactory;
import com.didi.sdk.tools.utils.ImmersiveActivityChecker;

/** Shows server-driven dialogs: a centred notice for window style 1, else the bottom dialog. */
public final class DialogService implements DialogServiceProvider {
    private static final String TAG = "DialogService";
    private static final DialogService instance = new DialogService();

    private DialogService() {
    }

    public static DialogService getInstance() { return instance; }

    public DialogFragment show(Context context, DialogInfo info) { return showDialog(context, info); }

    @Override
    public DialogFragment showDialog(Context context, DialogInfo info) {
        if (info == null) return null;
        FragmentActivity activity = findActivity(context);
        if (activity == null) activity = ActivityHelper.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || ImmersiveActivityChecker.isInvalid(activity)) {
            ApiLogger.getInstance().error(TAG, "no activity to show the dialog on");
            return null;
        }
        DialogFactory factory = info.windowStyle == 1 ? new NoticeDialogFactory() : new KfDialogFactory();
        DialogFragment fragment = factory.create(info);
        try {
            fragment.show(activity.getSupportFragmentManager(), "DialogService" + fragment.hashCode());
        } catch (IllegalStateException e) {
            ApiLogger.getInstance().error(TAG, "dialog not shown", e);
            return null;
        }
        return fragment;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            if (context instanceof Activity) return null;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
