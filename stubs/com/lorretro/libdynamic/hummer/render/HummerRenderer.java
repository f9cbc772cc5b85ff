// Stand-in for the Hummer dynamic-page renderer: there is no JS engine here, so every page fails to render
// and the caller falls back to its native view.
package com.lorretro.libdynamic.hummer.render;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public final class HummerRenderer {
    public static final HummerRenderer INSTANCE = new HummerRenderer();

    private HummerRenderer() {
    }

    public static void render(Context context, Lifecycle lifecycle, String url, Map<String, Object> data, HummerRenderCallback callback) {
        callback.onRenderFail(new IllegalStateException("no Hummer engine to render " + url));
    }
}
