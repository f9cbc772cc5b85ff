// Stand-in for the in-house RPC library (see RpcServiceFactory): the Gson (JSON) codec a call names.
package com.didichuxing.foundation.gson;

public final class fourfcwgpkh {
}
