/*
 * Reads remote toggles by key through fourzmyuyx_2.fourzmyuyx and reports each one's state through
 * fourkzqzlraq(). The navi_start_voice_new toggle backs three methods: its on state, plus its
 * speak and timeout values. When that toggle is off, the same defaults passed with those keys are
 * returned directly.
 */
package com.didi.map.sdk.sharetrack.config;

import com.didichuxing.apollo.sdk.fourizewzdbxk;
import com.didichuxing.apollo.sdk.fourzmyuyx_2;

public class ApolloSwitches {
    private static final String anchorPointUploadKey = "driver_android_anchorpoint_upload_toggle";
    private static final String pushStatusKey = "android_upload_driver_status_use_push";
    private static final String voiceKey = "navi_start_voice_new";

    public static boolean isAnchorPointUploadEnabled() {
        return (fourzmyuyx_2.fourzmyuyx(anchorPointUploadKey)).fourkzqzlraq();
    }

    //阿波罗开关 android_upload_driver_status_use_push
    public static boolean isDriverStatusUsePush() {
        return (fourzmyuyx_2.fourzmyuyx(pushStatusKey)).fourkzqzlraq();
    }

    public static boolean isNaviVoiceNew() {
        return fourzmyuyx_2.fourzmyuyx(voiceKey).fourkzqzlraq();
    }

    public static int getSpeak() {
        fourizewzdbxk toggle = fourzmyuyx_2.fourzmyuyx(voiceKey);
        if (toggle.fourkzqzlraq()) {
            // The value is cast to Integer, so a stored value of any other type throws
            // ClassCastException; 0 is also the result when the toggle is off.
            return (Integer) toggle.fourwxhltgw().fourzmyuyx("speak", 0);
        }
        return 0;
    }

    public static int getTimeout() {
        fourizewzdbxk toggle = fourzmyuyx_2.fourzmyuyx(voiceKey);
        if (toggle.fourkzqzlraq()) {
            return (Integer) toggle.fourwxhltgw().fourzmyuyx("timeout", 600000);
        }

        return 600000;//超时时间（毫秒），默认10分钟
    }

    /**
     * Fixed at 1; no toggle is read.
     */
    public static int getConfigVersion() {
        return 1;
    }

}
