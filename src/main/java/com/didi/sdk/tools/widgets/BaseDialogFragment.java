package com.didi.sdk.tools.widgets;

import androidx.fragment.app.DialogFragment;

/** The app's DialogFragment base. */
public class BaseDialogFragment extends DialogFragment {
}
