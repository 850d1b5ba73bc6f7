// Stand-in (stubs/): AdManager, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's manager (the SDK cannot be had here). attach and load run through
 * without network: no ad is ever served, and a load tells its callback that none came.
 */
public class AdManager {
    private static AdManager instance;
    private Activity attached;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Remembers the screen ads would be shown over. */
    public void attach(Activity activity) {
        attached = activity;
    }

    public void load(Activity activity, NativeAd ad, AdLoadCallback callback) {
        attached = activity;
        callback.onAdFailed("no ad for " + ad.placement);
    }
}
