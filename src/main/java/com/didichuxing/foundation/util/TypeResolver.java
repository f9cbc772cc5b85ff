package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.didi.sdk.business.api.push.DmcDiPushListener;

/** Finds the type argument an object gives a generic interface. */
public final class TypeResolver {
    private TypeResolver() {
    }

    /** The T of the listener's DmcDiPushListener&lt;T&gt; (Object when it is not given). */
    public static Type fourwxhltgw(DmcDiPushListener<?> listener) {
        Type found = find(listener.getClass(), DmcDiPushListener.class);
        return found == null ? Object.class : found;
    }

    private static Type find(Class<?> clazz, Class<?> target) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == target) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
                if (t instanceof Class && target.isAssignableFrom((Class<?>) t)) {
                    Type inner = find((Class<?>) t, target);
                    if (inner != null) return inner;
                }
            }
        }
        return null;
    }
}
