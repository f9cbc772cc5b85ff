// Stand-in for the in-house RPC library (see RpcServiceFactory): the form serializer; a call that
// names it sends its body parameters form-encoded.
package com.didichuxing.foundation.net.rpc.http;

public final class fourwxhltgw {
}
