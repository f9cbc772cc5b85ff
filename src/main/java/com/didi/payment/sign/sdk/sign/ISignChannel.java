package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.open.callback.SignCallback;
import com.didi.payment.sign.sdk.open.param.SignParam;

/** One sign channel: it opens its own sign page and reports the result when the page returns. */
public interface ISignChannel {
    void sign(SignParam param, SignCallback callback);

    void onActivityResume();

    void onActivityResult(int resultCode);

    boolean isInstalled();
}
