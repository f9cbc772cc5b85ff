package com.didi.sdk.business.view.tools;

import android.view.View;

/** Gives a view the app's look: a background drawable, a selected state and an elevation (dp). */
public final class ViewStyleHelper {
    private ViewStyleHelper() {
    }

    public static void applyStyle(View view, int backgroundRes, boolean selected, int elevationDp) {
        if (view == null) return;
        view.setBackgroundResource(backgroundRes);
        view.setSelected(selected);
        view.setElevation(elevationDp * view.getResources().getDisplayMetrics().density);
    }
}
