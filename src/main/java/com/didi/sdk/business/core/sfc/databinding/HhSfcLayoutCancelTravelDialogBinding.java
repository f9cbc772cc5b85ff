package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.business.core.sfc.R;

/** The views of layout hh_sfc_layout_cancel_travel_dialog: a title bar over a grid of operations. */
public final class HhSfcLayoutCancelTravelDialogBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    private HhSfcLayoutCancelTravelDialogBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.titleBar = new TitleBar(root);
    }

    public static HhSfcLayoutCancelTravelDialogBinding inflate(LayoutInflater inflater) {
        return new HhSfcLayoutCancelTravelDialogBinding(inflater.inflate(R.layout.hh_sfc_layout_cancel_travel_dialog, null, false));
    }

    public View getRoot() { return root; }

    /** The dialog's title bar: close icon, title and the line under it. */
    public static final class TitleBar {
        public final View closeIcon;
        public final TextView titleText;
        public final View divider;

        TitleBar(View root) {
            closeIcon = root.findViewById(R.id.close_icon);
            titleText = root.findViewById(R.id.title_text);
            divider = root.findViewById(R.id.divider);
        }
    }
}
