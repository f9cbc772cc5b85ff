// Stand-in for the Hummer engine's root view of a rendered page: a plain FrameLayout.
package com.didi.hummer.render.style;

import android.content.Context;
import android.widget.FrameLayout;

public class HummerLayout extends FrameLayout {
    public HummerLayout(Context context) {
        super(context);
    }
}
