// Stand-in for the in-house RPC library: HTTP methods.
package com.didichuxing.foundation.net.http;

public enum HttpMethod { GET, POST, PUT, DELETE }
