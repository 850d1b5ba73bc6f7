/*
 * A cached thread pool reuses idle threads and creates new ones on demand, so tasks run in no
 * fixed order.
 */
package org.velvatra.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on a shared pool of background threads.
 */
public class AsyncRunner {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
