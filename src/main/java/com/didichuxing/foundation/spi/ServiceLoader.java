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

    /** The implementations registered under alias (the name of their ServiceProvider annotation). */
    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        ServiceLoader<S> loader = new ServiceLoader<>(service);
        Iterator<S> it = loader.services.iterator();
        while (it.hasNext()) {
            Class<?> type = it.next().getClass();
            com.didichuxing.foundation.spi.annotation.ServiceProvider spi =
                    type.getAnnotation(com.didichuxing.foundation.spi.annotation.ServiceProvider.class);
            com.didichuxing.foundation.service.annotation.ServiceProvider named =
                    type.getAnnotation(com.didichuxing.foundation.service.annotation.ServiceProvider.class);
            if (!(spi != null && spi.name().equals(alias)) && !(named != null && named.alias().equals(alias))) {
                it.remove();
            }
        }
        return loader;
    }

    /** The first implementation, or null when there is none. */
    public S get() {
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return services.iterator();
    }
}
