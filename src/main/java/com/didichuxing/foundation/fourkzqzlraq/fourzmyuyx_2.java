package com.didichuxing.foundation.fourkzqzlraq;

import com.didichuxing.foundation.spi.ServiceLoader;

/** The service loader under its obfuscated name: the same lookup as ServiceLoader.load. */
public final class fourzmyuyx_2 {
    private fourzmyuyx_2() {
    }

    public static <S> ServiceLoader<S> fourzmyuyx(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
