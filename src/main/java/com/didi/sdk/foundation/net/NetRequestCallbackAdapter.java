package com.didi.sdk.foundation.net;

/** A request callback to subclass: the subclass's type argument says what the answer is parsed into. */
public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {
}
