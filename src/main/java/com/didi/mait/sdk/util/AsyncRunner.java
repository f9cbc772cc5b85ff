package com.didi.mait.sdk.util;

import java.util.concurrent.ExecutorService;

public class AsyncRunner {
    /** Runs the task on the executor; a task that throws is logged. */
    public static void execute(ExecutorService executor, final Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    MaitLogger.d("AsyncRunner", "task failed: " + e);
                }
            }
        });
    }
}
