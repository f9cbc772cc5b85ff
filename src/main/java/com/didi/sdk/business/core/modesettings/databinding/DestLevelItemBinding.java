/*
 * Binds a row layout that holds a description text view and a title text view inside a
 * LinearLayout. The row is either inflated here or taken from an existing root view. Both inflate
 * paths inflate the layout unattached, optionally add the root to the parent themselves, and then
 * call bind. bind looks up each required id in turn and throws, naming the first id it cannot
 * find.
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

public final class DestLevelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KfTextView descView;

    @NonNull
    public final KfTextView titleView;

    private DestLevelItemBinding(@NonNull LinearLayout rootView, @NonNull KfTextView descView, @NonNull KfTextView titleView) {
        this.rootView = rootView;
        this.descView = descView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DestLevelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     * Inflating with attach set to false makes inflate return the row itself rather than the
     * parent, so bind receives the row.
     */
    public static DestLevelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_modesettings_dest_level_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException if the given root is not a LinearLayout.
     */
    public static DestLevelItemBinding bind(View rootView) {
        int id;
        // id always holds the id currently being looked up, so after leaving the block it names
        // the missing view: the description is checked first, then the title.
        missingId: {
            id = R.id.dest_level_desc;
            KfTextView descView = rootView.findViewById(id);
            if (descView != null) {
                id = R.id.dest_level_title;
                KfTextView titleView = rootView.findViewById(id);
                if (titleView != null) {
                    return new DestLevelItemBinding((LinearLayout) rootView, descView, titleView);
                }
                // This is reached when the description exists but the title does not. A missing
                // description skips the inner code and falls through to the same throw.
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
