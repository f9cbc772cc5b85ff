// Stand-in for the in-house RPC library (see RpcServiceFactory): the plain-text deserializer; a call
// whose callback takes a String gets the response body as it is.
package com.didichuxing.foundation.fourzmyuyx;

public final class fourryvmxmjd {
}
