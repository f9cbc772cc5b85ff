// Stand-in for the in-house RPC library: the service factory under its short name.
package com.didichuxing.foundation.rpc;

import android.content.Context;

public class fourrdxbseuu extends RpcServiceFactory {
    public fourrdxbseuu(Context context) {
        super(context);
    }

    public <T> T fourzmyuyx(Class<T> type, String baseUrl) {
        return create(type, baseUrl);
    }
}
