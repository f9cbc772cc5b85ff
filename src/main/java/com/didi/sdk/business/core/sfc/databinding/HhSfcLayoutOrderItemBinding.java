package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.business.core.sfc.home.widget.SFCInviteButton;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;

/** The views of layout hh_sfc_layout_order_item: one passenger card. */
public final class HhSfcLayoutOrderItemBinding {
    private final View root;
    public final SFCInviteButton inviteButton;
    public final TextView tvMatchText;
    public final TextView tvFee;
    public final TextView tvOrigin;
    public final TextView tvDestination;
    public final TextView tvSubtitle;
    public final TextView tvNote;
    public final TextView tvTitle;
    public final ViewGroup originContainer;
    public final ViewGroup placeContainer;
    public final TagFlowLayout tagLayout;

    private HhSfcLayoutOrderItemBinding(View root) {
        this.root = root;
        inviteButton = root.findViewById(R.id.invite_button);
        tvMatchText = root.findViewById(R.id.tv_match_text);
        tvFee = root.findViewById(R.id.tv_fee);
        tvOrigin = root.findViewById(R.id.tv_origin);
        tvDestination = root.findViewById(R.id.tv_destination);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        tvNote = root.findViewById(R.id.tv_note);
        tvTitle = root.findViewById(R.id.tv_title);
        originContainer = root.findViewById(R.id.origin_container);
        placeContainer = root.findViewById(R.id.place_container);
        tagLayout = root.findViewById(R.id.tag_layout);
    }

    public static HhSfcLayoutOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HhSfcLayoutOrderItemBinding(inflater.inflate(R.layout.hh_sfc_layout_order_item, parent, attachToParent));
    }

    public View getRoot() { return root; }
}
