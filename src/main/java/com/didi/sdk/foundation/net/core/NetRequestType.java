package com.didi.sdk.foundation.net.core;

/** A request's HTTP method. */
public enum NetRequestType {
    GET,
    POST
}
