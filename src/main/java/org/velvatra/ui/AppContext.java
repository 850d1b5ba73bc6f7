/*
 * Static holder with no locking; get() returns null until init has run.
 */
package org.velvatra.ui;

import android.content.Context;

/**
 * Holds the application context for code that has no activity at hand. MyApp sets it first thing.
 */
public class AppContext {
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context rather than the one passed in, so the static reference
        // does not hold an activity.
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return get();
    }
}
