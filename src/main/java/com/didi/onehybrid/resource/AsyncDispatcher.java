/*
 * Runs background work on one shared pool of ten scheduled threads, reached through the static
 * instance. UrlFetcher uses it to disconnect away from the main thread, and PreloadInputStream
 * uses it to release a connection two seconds later. Worker threads are named with an increasing
 * counter and are forced to be non-daemon at normal priority.
 */
package com.didi.onehybrid.resource;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncDispatcher {

    public static final AsyncDispatcher instance = new AsyncDispatcher();
    private final ScheduledExecutorService executor;

    public AsyncDispatcher() {
        // The pool keeps ten core threads; further tasks wait in its queue rather than starting
        // more threads.
        executor = Executors.newScheduledThreadPool(10, new DispatcherThreadFactory());
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        executor.schedule(task, delay, unit);
    }

    private static class DispatcherThreadFactory implements ThreadFactory {
        private static final String NAME_PREFIX = "fusion-asyn-dispatcher-";
        private final AtomicInteger threadCount = new AtomicInteger(1);
        private final ThreadGroup group = Thread.currentThread().getThreadGroup();

        public DispatcherThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, NAME_PREFIX + threadCount.getAndIncrement());
            // A new thread takes its daemon status and priority from the thread that creates it,
            // so both are reset here to give every worker the same settings.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
