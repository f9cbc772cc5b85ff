/*
 * Keeps two process-wide settings, an enabled flag and a language string, in static fields behind
 * plain accessors, and rebuilds the feedback menu on demand. reload first stores the new language
 * provider in SdkConfig. It then tears down the floating view and clears the dynamic menu items.
 * Only after that does it load the menu again for the application.
 */
package com.didichuxing.afanty;

import com.didichuxing.afanty.config.SdkConfig;
import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

public class FeedbackLauncher {
    private static boolean enabled = false;
    private static String language = "liaoyuan";

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FeedbackLauncher.enabled = enabled;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        FeedbackLauncher.language = language;
    }

    public static void reload(SdkConfig.LanguageProvider languageProvider) {
        SdkConfig.languageProvider = languageProvider;
        FloatingViewApi.uninit();
        FloatingViewState.getInstance().clearDynamicMenuItem();
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }
}
