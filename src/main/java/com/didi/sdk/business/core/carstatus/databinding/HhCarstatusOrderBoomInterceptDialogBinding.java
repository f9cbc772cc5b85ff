package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.tools.widgets.recyclerview.MaxHeightRecyclerView;

/** View binding of hh_carstatus_order_boom_intercept_dialog. */
public final class HhCarstatusOrderBoomInterceptDialogBinding {
    private final View root;
    public final TextView hhTitle;
    public final TextView hhLeftButton;
    public final TextView hhRightButton;
    public final View hhCloseButton;
    public final MaxHeightRecyclerView hhRecyclerView;

    private HhCarstatusOrderBoomInterceptDialogBinding(View root) {
        this.root = root;
        hhTitle = root.findViewById(R.id.hh_title);
        hhLeftButton = root.findViewById(R.id.hh_left_button);
        hhRightButton = root.findViewById(R.id.hh_right_button);
        hhCloseButton = root.findViewById(R.id.hh_close_button);
        hhRecyclerView = root.findViewById(R.id.hh_recycler_view);
    }

    public View getRoot() { return root; }

    public static HhCarstatusOrderBoomInterceptDialogBinding inflate(LayoutInflater inflater) {
        return new HhCarstatusOrderBoomInterceptDialogBinding(inflater.inflate(R.layout.hh_carstatus_order_boom_intercept_dialog, null, false));
    }
}
