// Stand-in for MMKV, whose native library can't load here: initialize only names the root folder
// that the key-value files would live in.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;

public final class MMKV {
    private MMKV() {
    }

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
