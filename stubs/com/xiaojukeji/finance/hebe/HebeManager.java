// Stand-in for the credit-pay (month pay) SDK's password-free signing. No credit account can be
// opened here: the SDK's page is never shown and the user is reported to have cancelled.
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public final class HebeManager {
    private static final HebeManager INSTANCE = new HebeManager();

    private HebeManager() {
    }

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public void openFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        callBack.onCancel();
    }
}
