/*
 * Caches timestamped items in a concurrent queue, accepting an item only if it passes a
 * minimum-spacing check and, when acceptAll is off, a same-timestamp check against the last
 * accepted item. Each accepted item becomes latest and triggers an expiry pass with the retention
 * window. drain and clear leave latest untouched, so later adds are still compared against it.
 */
package com.didichuxing.tracklib.store;

import com.didichuxing.tracklib.model.TimestampedItem;
import com.didichuxing.tracklib.util.TrackerLog;
import com.didichuxing.tracklib.util.TrackerUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheCollection<T extends TimestampedItem> {

    private static final String logTag = "CacheCollection";

    private Queue<T> items = new ConcurrentLinkedQueue<>();
    private long minIntervalMillis = 0;
    private boolean acceptAll = true;
    // 最新一条数据
    private T latest;

    private long retentionMillis;

    public CacheCollection(long retentionMillis) {
        this(retentionMillis, true);
    }

    public CacheCollection(long retentionMillis, boolean acceptAll) {
        this.retentionMillis = retentionMillis;
        this.acceptAll = acceptAll;
    }

    public void add(T item) {
        // Both checks compare against latest, which moves only on acceptance, so a rejected item
        // never becomes the reference.
        if (item != null && isOutsideMinInterval(item) && isDifferentFrom(item)) {
            items.add(item);
            TrackerUtils.removeExpired(items, retentionMillis);
            latest = item;
        }
    }

    private boolean isDifferentFrom(T newItem) {
        // With acceptAll off, an item stamped 1000 right after an accepted one stamped 1000 is
        // dropped; any other timestamp passes.
        return acceptAll || latest == null || newItem.getTimeStamp() != latest.getTimeStamp();
    }

    private boolean isOutsideMinInterval(T newItem) {
        if (minIntervalMillis > 0 && latest != null) {
            long gap = newItem.getTimeStamp() - latest.getTimeStamp();
            // Example with a minimum of 500 and latest at 1000: 1300 (gap 300) is rejected, 1600
            // passes, and 900 or 1000 pass because only positive gaps are checked.
            if (gap > 0 && gap < minIntervalMillis) {
                return false;
            }
        }
        return true;
    }

    // 设置接收所有数据的flag
    public void setAcceptAll(boolean flag) {
        acceptAll = flag;
    }

    public List<T> snapshot() {
        List<T> snapshot = new ArrayList<>(items);
        return snapshot;
    }

    public List<T> getBetween(long startTsMillis, long endTsMillis) {
        TrackerLog.log("[CacheCollection] startMillis: " + startTsMillis + " endMillis: " + endTsMillis + " size: " + items.size());
        List<T> itemList = new LinkedList<>();
        // Returns items in the half-open range [start, end); a zero or negative bound, or an end
        // not after the start, yields an empty list.
        if (startTsMillis > 0 && endTsMillis > 0 && endTsMillis > startTsMillis) {
            for (T item : items) {
                if (item.getTimeStamp() >= startTsMillis && item.getTimeStamp() < endTsMillis) {
                    itemList.add(item);
                }
            }
        }
        return itemList;
    }

    public List<T> getLast(int count) {
        List<T> simItems = new ArrayList<>(count);
        // Skips the first size minus count items: with 7 items and count 3 the loop keeps items 5
        // to 7; a count above the size keeps all, and a negative count makes the ArrayList
        // constructor throw.
        int fromIndex = items.size() - count;
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        int i = 0;
        for (T item : items) {
            i++;
            if (i > fromIndex) {
                simItems.add(item);
            }
        }
        return simItems;
    }

    public List<T> drain() {
        List<T> itemList = new LinkedList<>();
        T item;
        while ((item = items.poll()) != null) {
            itemList.add(item);
        }
        return itemList;
    }

    public void clear() {
        items.clear();
    }

    public long getRetentionMillis() {
        return retentionMillis;
    }

    public void setRetentionMillis(long retentionMillis) {
        this.retentionMillis = retentionMillis;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public T peek() {
        return items.peek();
    }

    public void setMinIntervalMillis(long interval) {
        this.minIntervalMillis = interval;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public T getLatest() {
        return latest;
    }

    public boolean isExpired(long limitMillis) {
        T oldest = peek();
        // An empty cache is never expired; otherwise the head item is measured against the current
        // time, e.g. a limit of 60000 and a head 61 s old returns true.
        return oldest != null && System.currentTimeMillis() - oldest.getTimeStamp() >= limitMillis;
    }

}
