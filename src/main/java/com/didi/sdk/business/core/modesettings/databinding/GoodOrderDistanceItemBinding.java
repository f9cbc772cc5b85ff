/*
 * Binds a distance row layout that holds a description text view and a title text view inside a
 * LinearLayout. The row is either inflated here or taken from an existing root. Inflation never
 * attaches through the inflater; the root is added to the parent only when asked. bind then
 * resolves the description first and the title second, throwing with the resource name of
 * whichever is missing first.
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

public final class GoodOrderDistanceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KfTextView descView;

    @NonNull
    public final KfTextView titleView;

    private GoodOrderDistanceItemBinding(@NonNull LinearLayout rootView, @NonNull KfTextView descView, @NonNull KfTextView titleView) {
        this.rootView = rootView;
        this.descView = descView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GoodOrderDistanceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise addView is called on it
     * after inflating.
     */
    public static GoodOrderDistanceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_modesettings_good_order_distance_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast in the return line throws ClassCastException.
     */
    public static GoodOrderDistanceItemBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id in id, so the throw after the block reports exactly the
        // view that was not found.
        missingId: {
            id = R.id.good_order_distance_item_desc_tv;
            KfTextView descView = rootView.findViewById(id);
            if (descView != null) {
                id = R.id.good_order_distance_item_title_tv;
                KfTextView titleView = rootView.findViewById(id);
                if (titleView != null) {
                    return new GoodOrderDistanceItemBinding((LinearLayout) rootView, descView, titleView);
                }
                // Taken when the description is present but the title is missing. A missing
                // description leaves the block by falling off its end and reaches the same throw.
                break missingId;
            }
        }
        // The numeric id is converted to its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
