/*
 * Keeps a static queue of Runnables guarded by the class lock. run() executes them on the caller's
 * thread, then clears the queue, so a second call runs only tasks added after the first.
 */
package org.velvatra.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Work that must wait until every module has started: modules queue it while they start, and
 * run() (MyApp, after the last module start) runs it in the order it was queued.
 */
public class StartupTasks {
    private static final List<Runnable> TASKS = new ArrayList<>();

    public static synchronized void add(Runnable task) {
        TASKS.add(task);
    }

    public static synchronized void run() {
        for (Runnable task : TASKS) {
            task.run();
        }
        TASKS.clear();
    }
}
