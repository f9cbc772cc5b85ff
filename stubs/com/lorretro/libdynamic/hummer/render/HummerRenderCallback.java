// Stand-in for the Hummer dynamic-page renderer's callback (the Hummer JS engine is not part of this build).
package com.lorretro.libdynamic.hummer.render;

import com.didi.hummer.render.style.HummerLayout;

public interface HummerRenderCallback {
    void onRenderSuccess(HummerLayout view);

    void onRenderFail(Exception e);
}
