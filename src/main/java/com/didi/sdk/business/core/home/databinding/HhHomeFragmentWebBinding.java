package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.didi.sdk.business.core.home.R;

/** The views of layout hh_home_fragment_web: the header under the title bar and the web container. */
public final class HhHomeFragmentWebBinding {
    private final View root;
    public final View headerView;
    public final FrameLayout flContainer;

    private HhHomeFragmentWebBinding(View root) {
        this.root = root;
        this.headerView = root.findViewById(R.id.header_view);
        this.flContainer = root.findViewById(R.id.fl_container);
    }

    public static HhHomeFragmentWebBinding inflate(LayoutInflater inflater) {
        return new HhHomeFragmentWebBinding(inflater.inflate(R.layout.hh_home_fragment_web, null, false));
    }

    public View getRoot() { return root; }
}
