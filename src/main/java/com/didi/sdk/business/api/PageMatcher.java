package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tells the app's kinds of page apart: the order-serving page (ActivityService's) and the assistant's own pages. */
public final class PageMatcher {
    private static final PageMatcher instance = new PageMatcher();
    private final Set<Class<? extends Activity>> assistantPages = new CopyOnWriteArraySet<>();

    private PageMatcher() {
    }

    public static PageMatcher getInstance() { return instance; }

    /** A page of the assistant itself (the floating window steps back while it shows). */
    public void addAssistantPage(Class<? extends Activity> clz) { assistantPages.add(clz); }

    public void removeAssistantPage(Class<? extends Activity> clz) { assistantPages.remove(clz); }

    public boolean isAssistantPage(Activity activity) {
        return activity != null && assistantPages.contains(activity.getClass());
    }

    public boolean isOrderServicePage(Activity activity) {
        return activity != null && activity.getClass() == ActivityService.getInstance().getServingPageClz();
    }
}
