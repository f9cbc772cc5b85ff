package com.didi.sdk.business.view.tools;

import android.widget.TextView;

/** View styling helpers. */
public final class ViewTools {
    private ViewTools() {
    }

    /** Puts the shape drawable behind the text; bold text when asked, and padding in dp. */
    public static void setShapeBackground(TextView view, int drawableRes, boolean bold, int paddingDp) {
        view.setBackgroundResource(drawableRes);
        view.getPaint().setFakeBoldText(bold);
        int px = Math.round(paddingDp * view.getResources().getDisplayMetrics().density);
        view.setPadding(px, px, px, px);
    }
}
