package com.didi.sdk.foundation.net;

/** The answer of a request: the parsed body, or the error (errno -1 when the server was not reached). */
public interface NetCallback<T> {
    void onReceiveResponse(String requestUrl, T result);

    void onReceiveError(String requestUrl, BaseNetResponse error);
}
