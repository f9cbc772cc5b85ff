// Stand-in for the foundation library's body codec: turns a request body into a byte stream.
package com.didichuxing.foundation.codec;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractSerializer<T> {
    public abstract InputStream serialize(T body) throws IOException;
}
