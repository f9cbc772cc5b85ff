package com.didi.sdk.business.view;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.ActivityHelper;

/** The app's base activity; its statics answer which activity is on top. */
public class BaseRawActivity extends FragmentActivity {

    public static Activity getTopActivity() { return ActivityHelper.getInstance().getTopActivity(); }

    /** The top activity when it is one of these raw pages, else null. */
    public static Activity getCurrent() {
        Activity top = ActivityHelper.getInstance().getTopActivity();
        return top instanceof BaseRawActivity ? top : null;
    }

    public static Activity getCurrentActivity() { return ActivityHelper.getInstance().getTopActivity(); }
}
