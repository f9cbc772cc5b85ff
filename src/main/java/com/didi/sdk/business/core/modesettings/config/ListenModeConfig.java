package com.didi.sdk.business.core.modesettings.config;

import com.didi.sdk.business.api.ToggleService;

/** Settings of the listen-mode page. */
public final class ListenModeConfig {
    private ListenModeConfig() {
    }

    public static final class ListenModeFlags {
        /** Toggle: the page asks the server for the settings instead of showing the stored ones. */
        public static final String TOGGLE = "hh_listen_mode_setting_request";

        private ListenModeFlags() {
        }

        public static boolean isEnabled() {
            return ToggleService.getInstance().getToggle(TOGGLE).allow();
        }
    }
}
