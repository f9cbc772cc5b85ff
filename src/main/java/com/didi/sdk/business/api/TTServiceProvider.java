package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The voice-playing service's types: who hears a played voice, and its priority (3 by default). */
public interface TTServiceProvider {
    interface Listener {
    }

    @IntDef({1, 2, 3, 4, 5})
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }
}
