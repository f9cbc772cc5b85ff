/*
 * Keeps a first-in first-out queue of at most a set number of items, dropping the oldest on
 * overflow and handing each dropped item to an optional listener before the new one is stored.
 */
package com.didichuxing.tracklib.store;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {
    private int capacity;
    private Deque<T> items = new LinkedList<>();
    private EvictionListener<T> evictionListener;

    public interface EvictionListener<T> {
        void onEvicted(T evictedItem);
    }

    /**
     * A capacity of zero or less leaves capacity at 0, and push then evicts every stored item
     * before adding, so the queue holds only the newest item.
     */
    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, EvictionListener<T> evictionListener) {
        this(capacity);
        if (evictionListener != null) {
            this.evictionListener = evictionListener;
        }
    }

    public void push(T element) {
        if (element == null) {
            return;
        }
        // Example: capacity 3 holding a, b, c; push(d) polls a, reports it to the listener, then
        // appends d.
        while (!items.isEmpty() && items.size() >= capacity) {
            T victim = items.poll();
            if (evictionListener != null) {
                evictionListener.onEvicted(victim);
            }
        }
        items.add(element);
    }

    public List<T> drainAll() {
        List<T> drained = new ArrayList<>(items.size());
        // Nulls are never stored, so a null peek means empty and the loop takes every item in
        // order.
        while (items.peek() != null) {
            drained.add(items.poll());
        }
        return drained;
    }

    public T peek() {
        return items.peek();
    }

    public T peekLast() {
        return items.peekLast();
    }

    public T poll() {
        return items.pollFirst();
    }

    public void clear() {
        items.clear();
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }
}
