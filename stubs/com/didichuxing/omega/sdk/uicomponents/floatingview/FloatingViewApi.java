// Stand-in for the feedback SDK's floating button: nothing is drawn here, so taking it down does nothing.
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import android.util.Log;

public final class FloatingViewApi {
    private FloatingViewApi() {
    }

    public static void uninit() { Log.i("FloatingViewApi", "floating view removed"); }
}
