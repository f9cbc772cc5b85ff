package com.xiaoju.fourzmyuyx.fourzmyuyx.fourzmyuyx;

import android.content.Context;

/** The sound switch service (obfuscated name): whether navigation sound is on. */
public interface fouriyportm {
    boolean fourzmyuyx(Context context);
}
