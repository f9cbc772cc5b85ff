/*
 * Adapts the RPC callback to onResult and onError, passing the success value and the IOException
 * through unchanged.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class ResultCallback<T> implements RpcService.Callback<T> {

    @Override
    public void onSuccess(T result) {
        onResult(result);
    }

    @Override
    public void onFailure(IOException e) {
        onError(e);
    }

    public abstract void onResult(T result);

    public abstract void onError(IOException e);

}
