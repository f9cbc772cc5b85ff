// Stand-in for the in-house RPC library: an HTTP response as its interceptors see it.
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
    private final int status;
    private final String body;

    public HttpRpcResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() { return status; }

    public String getBody() { return body; }
}
