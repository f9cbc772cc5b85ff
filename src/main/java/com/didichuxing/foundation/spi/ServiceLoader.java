package com.didichuxing.foundation.spi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The implementations of a service interface, as listed in META-INF/services (java.util.ServiceLoader). */
public final class ServiceLoader<S> implements Iterable<S> {
    private final List<S> services = new ArrayList<>();

    private ServiceLoader(Class<S> service) {
        for (S s : java.util.ServiceLoader.load(service, service.getClassLoader())) {
            services.add(s);
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    @Override
    public Iterator<S> iterator() {
        return services.iterator();
    }
}
