/*
 * Keeps business delegates in one static ConcurrentHashMap, reached through INSTANCE and keyed by
 * class name or page URL. Lookups and removals catch any Throwable and print its stack trace.
 */
package com.didi.drn.business.delegate;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DelegateRegistry {

    private static final ConcurrentHashMap<String, DRNBusinessDelegate> delegates = new ConcurrentHashMap<>();

    public static final DelegateRegistry INSTANCE = new DelegateRegistry();

    private DelegateRegistry() {}

    /**
     * Instances of the same class share a key, so a later one replaces the earlier; a null
     * delegate throws NullPointerException.
     */
    public final void register(DRNBusinessDelegate delegate) {
        delegates.put(delegate.getClass().getName(), delegate);
    }

    public final void register(String pageUrl, DRNBusinessDelegate delegate) {
        delegates.put(pageUrl, delegate);
    }

    public final void unregister(String key) {
        try {
            delegates.remove(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by reference and removes every key that maps to this instance, e.g. one delegate
     * registered under two URLs loses both entries.
     */
    public final void unregisterDelegate(DRNBusinessDelegate delegate) {
        try {
            Iterator<?> iterator = delegates.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DRNBusinessDelegate> entry = (Map.Entry<String, DRNBusinessDelegate>) iterator.next();
                DRNBusinessDelegate value = entry.getValue();
                if (value == delegate) {
                    iterator.remove();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when key is absent or null; the exception from a null key is caught.
     */
    public final DRNBusinessDelegate getDelegate(String key) {
        try {
            return delegates.get(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
