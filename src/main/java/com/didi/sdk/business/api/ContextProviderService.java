package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;

/** The application and the current activity, for code that holds no context. */
public final class ContextProviderService {
    private static final ContextProviderService instance = new ContextProviderService();

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() { return instance; }

    public Application getApp() { return ActivityHelper.getInstance().getApplication(); }

    public Context getAppContext() { return getApp().getApplicationContext(); }

    public Activity getActivity() { return ActivityHelper.getInstance().getTopActivity(); }

    public FragmentActivity getTopActivity() { return ActivityHelper.getInstance().getCurrentActivity(); }

    public FragmentActivity getFragmentActivity() { return ActivityHelper.getInstance().getCurrentActivity(); }
}
