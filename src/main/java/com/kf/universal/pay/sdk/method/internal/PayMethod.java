package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;

import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.model.ThirdPayResult;

/**
 * One pay channel of the cashier: it runs a payment with the channel's SDK and reports the outcome to
 * the cashier's callback; {@link #getPayResult()} keeps how the channel's SDK ended it.
 */
public abstract class PayMethod {

    /** The cashier's side of a payment. */
    public interface PayCallback {
        void onSuccess();

        void onFail(int code, String message);

        void onCancel();
    }

    /** The channel the cashier chose. */
    public static class ChannelInfo {
        public Integer channelId;

        public ChannelInfo(Integer channelId) {
            this.channelId = channelId;
        }
    }

    protected Context mContext;
    protected PayCallback mCallBack;
    protected ChannelInfo channelInfo;
    private ThirdPayResult payResult;

    public PayMethod(Context context) {
        mContext = context;
    }

    public void setCallBack(PayCallback callBack) {
        mCallBack = callBack;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setPayResult(ThirdPayResult result) {
        payResult = result;
    }

    public ThirdPayResult getPayResult() {
        return payResult;
    }

    public abstract void dopay(PrepayInfo payParam);

    public abstract <T> boolean checkDataValid(T payParam);

    public abstract int getRequestCodeForSign();

    public abstract <T> boolean checkPaySupport(T payParam);

    public abstract int getChannelID();
}
