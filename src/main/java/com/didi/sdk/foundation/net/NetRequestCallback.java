package com.didi.sdk.foundation.net;

/** The result of a request: the parsed answer, or the error (errno -1 when the server was not reached). */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T result);

    void onReceiveError(String id, BaseNetResponse response);
}
