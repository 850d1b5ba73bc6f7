/*
 * Reports the remote service client's start-up result as one info log line, tagged
 * ServiceCallback, that starts with the app's package name and ends with ready or offline.
 */
package org.velvatra.ui;

import android.content.Context;
import android.util.Log;

/**
 * The app's side of the remote service client: logs whether the client came up.
 */
public class ServiceCallback {
    private final Context context;

    public ServiceCallback(Context context) {
        this.context = context;
    }

    public void onInitResult(boolean connected) {
        Log.i("ServiceCallback", context.getPackageName() + (connected ? ": service client ready" : ": service client offline"));
    }
}
