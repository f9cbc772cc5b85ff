package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.sdk.business.core.statedetection.R;

/** Binds the views of strong_button.xml: a blocking state's title, message and button. */
public final class StrongButtonBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView button;

    private StrongButtonBinding(LinearLayout rootView, TextView title, TextView message, TextView button) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StrongButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.strong_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StrongButtonBinding((LinearLayout) root, root.findViewById(R.id.title),
                root.findViewById(R.id.message), root.findViewById(R.id.button));
    }
}
