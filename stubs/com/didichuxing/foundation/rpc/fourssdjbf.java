// Stand-in for the in-house RPC library (see RpcServiceFactory): the service type and its callback
// under their short names.
package com.didichuxing.foundation.rpc;

public interface fourssdjbf extends RpcService {
    interface fourzmyuyx_2<T> extends RpcService.Callback<T> {
    }
}
