// Stand-in for the sign-in SDK's listener types.
package com.didi.unifylogin.listener;

import android.app.Activity;

public final class LoginListeners {
    private LoginListeners() {
    }

    /** Told when the driver has signed in on the sign-in page (with the SDK's ticket) or left it, and when the driver signed out. */
    public interface LoginListener {
        void onSuccess(Activity activity, String ticket);

        void onCancel();

        void onLogout();
    }

    public interface UpdatePhoneListener {
        void onCancel();

        void onSuccess(Activity activity);
    }

    public interface UpdatePasswordListener {
        void onCancel();

        void onSuccess(Activity activity);
    }
}
