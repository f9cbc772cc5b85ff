package com.didi.onehybrid.devmode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The engine's run-time statistics for the dev-mode panel: resource hits and misses, white screens. */
public class FusionRuntimeInfo {
    private final AtomicInteger hits = new AtomicInteger();
    private final AtomicInteger misses = new AtomicInteger();
    private final List<String> whiteScreenUrls = new CopyOnWriteArrayList<>();

    public void recordHit(String url) {
        hits.incrementAndGet();
    }

    public void recordMiss(String url) {
        misses.incrementAndGet();
    }

    public void recordWhiteScreen(String url) {
        whiteScreenUrls.add(url);
    }

    @Override
    public String toString() {
        return "cache hit " + hits.get() + ", miss " + misses.get() + ", white screen " + whiteScreenUrls.size();
    }
}
