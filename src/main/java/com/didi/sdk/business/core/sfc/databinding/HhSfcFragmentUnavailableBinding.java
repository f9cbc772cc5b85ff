package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.didi.sdk.business.core.sfc.R;

/** The views of layout hh_sfc_fragment_unavailable: the empty state (icon, text, loading) in a content view. */
public final class HhSfcFragmentUnavailableBinding {
    private final View root;
    public final View contentView;
    public final EmptyLayout emptyLayout;

    private HhSfcFragmentUnavailableBinding(View root) {
        this.root = root;
        this.contentView = root.findViewById(R.id.content_view);
        this.emptyLayout = new EmptyLayout(root);
    }

    public static HhSfcFragmentUnavailableBinding inflate(LayoutInflater inflater) {
        return new HhSfcFragmentUnavailableBinding(inflater.inflate(R.layout.hh_sfc_fragment_unavailable, null, false));
    }

    public View getRoot() { return root; }

    public static final class EmptyLayout {
        public final ImageView emptyIcon;
        public final TextView emptyText;
        public final View loading;

        EmptyLayout(View root) {
            emptyIcon = root.findViewById(R.id.empty_icon);
            emptyText = root.findViewById(R.id.empty_text);
            loading = root.findViewById(R.id.loading);
        }
    }
}
