package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.passport.sdk.action.LoginSdk;

/** The intent that takes the driver to sign in again: the sign-in SDK's page that LoginSdk names. */
public final class LoginIntents {
    public static final String ACTION_LOGIN = "com.peltelin.driver.action.LOGIN";
    private static final LoginIntents instance = new LoginIntents();

    private LoginIntents() {
    }

    public static LoginIntents getInstance() { return instance; }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setClassName(context, LoginSdk.getLoginActivityName());
        return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
