package com.didi.payment.sign.sdk.sign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.payment.sign.sdk.constants.SignResultCodes;
import com.didi.payment.sign.sdk.open.callback.SignCallback;
import com.didi.payment.sign.sdk.server.SignServiceImpl;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * The base of a sign channel: after the channel's own page, the payment server is asked whether the
 * agreement is signed, once a second while it is pending, at most {@link #pollTimeout} times; only
 * the server's "signed" reports success.
 */
public abstract class BasePayImpl {
    private static final long POLL_INTERVAL_MS = 1000;

    protected Context context;
    protected SignCallback openListener;
    protected int pollTimeout;

    public BasePayImpl(Context context) {
        this.context = context;
    }

    protected void notifySuccess() {
        if (openListener != null) openListener.onSuccess();
    }

    private void notifyFailure(int code, String message) {
        if (openListener != null) openListener.onFailure(code, message);
    }

    protected void checkSignResult() {
        poll(new SignServiceImpl(context), 1);
    }

    private void poll(SignServiceImpl service, int times) {
        service.querySignStatus(new RpcService.Callback<SignStatus>() {
            @Override
            public void onSuccess(SignStatus status) {
                if (status != null && status.isSigned()) {
                    notifySuccess();
                } else if (status != null && status.errno == 0 && times < pollTimeout) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> poll(service, times + 1), POLL_INTERVAL_MS);
                } else {
                    notifyFailure(status == null || status.errno == 0 ? SignResultCodes.Result2.cancelled : status.errno,
                            status == null ? "" : status.errmsg);
                }
            }

            @Override
            public void onFailure(IOException e) {
                notifyFailure(SignResultCodes.Result2.pending, String.valueOf(e.getMessage()));
            }
        });
    }

    public void onActivityResume() {
    }

    public void onActivityResult(int resultCode) {
    }

    public boolean isInstalled() {
        return true;
    }
}
