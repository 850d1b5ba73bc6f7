// Stand-in (stubs/): ServiceManager, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.content.Context;

/**
 * Stand-in for the remote service client MyApp initialises (the client library cannot be had
 * here). It makes no network connection: init records the config and tells the callback at once
 * that the client is offline.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private ServiceConfig config;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ServiceConfig serviceConfig, ServiceCallback callback) {
        config = serviceConfig;
        callback.onInitResult(false);
    }
}
