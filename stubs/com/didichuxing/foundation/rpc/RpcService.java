// Stand-in for the in-house RPC framework's service type: only its callback is used here.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
