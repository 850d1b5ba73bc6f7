/*
 * Base callback for Loader: a subclass must handle success, while a failure by default only logs a
 * warning with its code, message and extra.
 */
package org.velvatra.ui;

import android.util.Log;

/**
 * Told by a Loader, on the main thread, that its work is done or has failed.
 */
public abstract class LoadCallback {

    public abstract void onLoaded(Object loader);

    /** Logs the failure; subclasses may do more. */
    public void onError(Object loader, int code, String message, Object extra) {
        Log.w("LoadCallback", code + " " + message + " " + extra);
    }
}
