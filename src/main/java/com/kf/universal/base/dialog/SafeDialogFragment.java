/*
 * Makes a DialogFragment whose show and dismiss calls are posted to the main thread instead of
 * running at once. Each call first removes anything this instance still has queued, so only the
 * latest request runs. A queued show is dropped if the FragmentManager has saved its state, and
 * does nothing if this fragment is already added under the tag. Otherwise it dismisses any other
 * DialogFragment under that tag, then adds this one with a commit that allows state loss.
 */
package com.kf.universal.base.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SafeDialogFragment extends DialogFragment {

    // Runs show and dismiss on the main thread, dropping pending ones
    private Handler handler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("all")
    @Override
    public void show(final FragmentManager fragmentManager, String tag) {
        // A null or empty tag falls back to "dialog", so all untagged dialogs share one tag and
        // each one replaces the last.
        final String finalTag = TextUtils.isEmpty(tag) ? "dialog" : tag;

        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fragmentManager.isStateSaved()) {
                    return;
                }
                Fragment old = fragmentManager.findFragmentByTag(finalTag);
                if (old == SafeDialogFragment.this) {
                    return;
                }
                if (old != null && old instanceof DialogFragment) {
                    ((DialogFragment) old).dismissAllowingStateLoss();
                }
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(SafeDialogFragment.this, finalTag);
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void dismissAllowingStateLoss() {
        handler.removeCallbacksAndMessages(null);
        // 拉起Fragment的时候removeCallbacks，这里把dismiss包进去，不让拉起和pop产生竞态
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Calling super skips this override, so the queued task does not post itself
                    // again.
                    SafeDialogFragment.super.dismissAllowingStateLoss();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
