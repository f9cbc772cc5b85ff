package com.didi.sdk.foundation.core.audiorecorder.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Where the microphone permission is asked for; 0 is the default scene. */
@Retention(RetentionPolicy.SOURCE)
public @interface MicPermissionScene {
    int SCENE_DEFAULT = 0;
}
