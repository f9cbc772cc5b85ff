package com.didi.sdk.tools.widgets;

import androidx.fragment.app.DialogFragment;

/** The app's DialogFragment base. */
public class BaseDialogFragment extends DialogFragment {

    /** Closes the dialog, also after its state was saved. */
    public void closeDialog() {
        if (isAdded()) dismissAllowingStateLoss();
    }
}
