// Stand-in for the in-house RPC library: a content type.
package com.didichuxing.foundation.net;

public final class MimeType {
    private final String value;

    public MimeType(String value) { this.value = value; }

    @Override public String toString() { return value; }
}
