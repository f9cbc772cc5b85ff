package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/** The result of a pay request: its data, or the error. */
public interface PayServiceCallback<T> {
    void onSuccess(T data);

    void onFail(Error error);
}
