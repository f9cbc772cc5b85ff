package com.sdk.poibase.model;

import java.io.IOException;

/** The answer of one address-server request: the result, or the failure. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFail(IOException e);
}
