package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/** Binds the views of hh_state_detection_item_common_hotmap_recommend_card_layout.xml. */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding {
    @NonNull
    public final LinearLayout cardView;
    @NonNull
    public final NetImageView ivHeadIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvRecommendItems;

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(LinearLayout cardView, NetImageView ivHeadIcon, TextView tvTitle, RecyclerView rvRecommendItems) {
        this.cardView = cardView;
        this.ivHeadIcon = ivHeadIcon;
        this.tvTitle = tvTitle;
        this.rvRecommendItems = rvRecommendItems;
    }

    @NonNull
    public LinearLayout getRoot() {
        return cardView;
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((LinearLayout) root, root.findViewById(R.id.iv_head_icon),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.rv_recommend_items));
    }
}
