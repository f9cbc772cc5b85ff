/*
 * Adapts an RpcService callback into a typed PayServiceCallback. A successful transport result is
 * cast to BaseResponse and checked for errno 0. Its data is then parsed from JSON into the
 * requested class. Transport errors, parse failures and exceptions reach onFail as code -1 with a
 * localized network-failure message. A nonzero errno reaches onFail with the server's errno and
 * errmsg. A null callback only suppresses delivery; logging still happens.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback {
    private static final String TAG = "HttpCallback";
    private String logPrefix = "";
    private final Class<T> dataClass;
    private final Context context;
    private final PayServiceCallback<T> callback;


    @Override
    public void onSuccess(Object o) {
        handleResponse((BaseResponse) o);
    }

    public HttpCallback(Context context, Class<T> dataClazz, PayServiceCallback<T> callback) {
        this.dataClass = dataClazz;
        this.context = context;
        this.callback = callback;
    }

    public void handleResponse(BaseResponse response) {
        try {
            if (response.errno == 0) {
                // Missing data is parsed as "{}" rather than null. Any null parse result is
                // reported through onFail instead of onSuccess.
                String data = response.data == null ? "{}" : response.data.toString();
                LogUtil.d(TAG, "success [" + logPrefix + "] : " + data);
                if (callback != null) {
                    T t = JsonUtil.objectFromJson(data, dataClass);
                    if (t != null) {
                        this.callback.onSuccess(t);
                    } else {
                        this.callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + logPrefix + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    this.callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                this.callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }


    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + logPrefix + "] : " + e.getMessage());
        if (this.callback != null) {
            this.callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
