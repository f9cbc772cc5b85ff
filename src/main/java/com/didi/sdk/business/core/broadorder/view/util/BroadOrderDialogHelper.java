package com.didi.sdk.business.core.broadorder.view.util;

import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

/** The dialogs that tell how a grab or a refuse of a broadcast order ended. */
public final class BroadOrderDialogHelper {
    private static final BroadOrderDialogHelper instance = new BroadOrderDialogHelper();

    private BroadOrderDialogHelper() {
    }

    public static BroadOrderDialogHelper getInstance() { return instance; }

    public static void showStriveFailDialog(FragmentActivity activity) {
        showStriveFailDialog(activity, null);
    }

    /** The server's message when it gave one, else the plain "not grabbed" text. */
    public static void showStriveFailDialog(FragmentActivity activity, BroadOrderStriveResult result) {
        show(activity, R.string.hh_broadorder_strive_fail_title, result == null ? null : result.getErrmsg());
    }

    public void showRefuseResultDialog(FragmentActivity activity, BroadOrderRefuseResponse response) {
        show(activity, R.string.hh_broadorder_refuse_success_title, response == null ? null : response.errmsg);
    }

    private static void show(FragmentActivity activity, int titleId, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setMessage(TextUtils.isEmpty(message) ? activity.getString(titleId) : message)
                .setPositiveButton(R.string.hh_broadorder_dialog_ok, null)
                .show();
    }
}
