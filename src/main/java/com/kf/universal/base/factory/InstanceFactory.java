/*
 * Caches one instance per class, built on the first request through the class's no-argument
 * constructor, even a private one. Later calls are served from a map read without a lock. A first
 * miss locks on the Class object and checks the map again, so callers arriving at the same time
 * get the same instance. If construction fails, the call returns null and caches nothing, so the
 * next call tries again.
 */
package com.kf.universal.base.factory;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceFactory {

    private final static ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> clazz) {
        T instance = (T) instances.get(clazz);
        if (instance != null) {
            return instance;
        }

        synchronized (clazz) {
            instance = (T) instances.get(clazz);
            if (instance != null) {
                return instance;
            }

            try {
                Constructor<T> c = clazz.getDeclaredConstructor();
                c.setAccessible(true);
                instance = c.newInstance();
                instances.put(clazz, instance);
            } catch (Exception e) {
                // do nothing
            }

            return instance;
        }
    }

    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clear() {
        instances.clear();
    }
}
