package com.didi.onehybrid.util.pool;

import android.webkit.WebView;

import java.util.ArrayDeque;

/** A bounded pool of reusable instances; a released instance past the capacity is not kept. */
public class FusionPool<T> {
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public FusionPool(int capacity) {
        this.capacity = capacity;
    }

    /** The most recently released instance, or null when the pool is empty. */
    public synchronized T acquire() {
        return items.pollLast();
    }

    /** Keeps the instance for reuse; false when it is already kept or the pool is full. */
    public synchronized boolean release(T instance) {
        if (instance == null || items.contains(instance) || items.size() >= capacity) return false;
        items.addLast(instance);
        return true;
    }

    public synchronized int size() {
        return items.size();
    }

    /** Drops the oldest instances until at most {@code maxSize} are kept; dropped web views are destroyed. */
    public synchronized void trim(int maxSize) {
        while (items.size() > Math.max(maxSize, 0)) {
            T dropped = items.pollFirst();
            if (dropped instanceof WebView) ((WebView) dropped).destroy();
        }
    }
}
