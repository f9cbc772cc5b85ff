/*
 * Binds a header layout that holds a single title text view inside a LinearLayout. The header is
 * either inflated here or looked up in an existing root, and both paths end in bind.
 */
package com.didi.sdk.business.core.modesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class FreePickerHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KfTextView titleView;

    private FreePickerHeaderBinding(@NonNull LinearLayout rootView, @NonNull KfTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FreePickerHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so that bind receives the header itself. The header is
     * then added by hand, which requires a non-null parent when attachToParent is true.
     */
    public static FreePickerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_modesettings_layout_free_picker_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FreePickerHeaderBinding bind(View rootView) {
        int id = R.id.titleView;
        KfTextView titleView = rootView.findViewById(id);
        // With a single required view, a plain null check is enough. The message uses the id's
        // resource name. A root that is not a LinearLayout fails in the cast below instead.
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FreePickerHeaderBinding((LinearLayout) rootView, titleView);
    }
}
