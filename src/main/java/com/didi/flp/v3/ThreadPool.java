package com.didi.flp.v3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The VDR plugin's worker: one background thread that runs the engine calls in order. */
public final class ThreadPool {
    private static final ThreadPool instance = new ThreadPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadPool getInstance() { return instance; }

    public void execute(Runnable task) { executor.execute(task); }
}
