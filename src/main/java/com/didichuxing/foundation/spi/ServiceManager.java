package com.didichuxing.foundation.spi;

import java.util.Iterator;
import java.util.function.Supplier;

/** Hands out the first registered implementation of a service interface, or null when none is. */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static <S> Supplier<S> getService(Class<S> service) {
        return () -> {
            Iterator<S> it = ServiceLoader.load(service).iterator();
            return it.hasNext() ? it.next() : null;
        };
    }
}
