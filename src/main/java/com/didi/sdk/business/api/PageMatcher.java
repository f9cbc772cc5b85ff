package com.didi.sdk.business.api;

import android.app.Activity;

/** Tells the app's kinds of page apart: the order-serving page (ActivityService's) and the assistant's own pages. */
public final class PageMatcher {
    private static final PageMatcher instance = new PageMatcher();

    private PageMatcher() {
    }

    public static PageMatcher getInstance() { return instance; }

    /** A page of the assistant itself (the floating window steps back while it shows); the app registers none. */
    public boolean isAssistantPage(Activity activity) {
        return false;
    }

    public boolean isOrderServicePage(Activity activity) {
        return activity != null && activity.getClass() == ActivityService.getInstance().getServingPageClz();
    }
}
