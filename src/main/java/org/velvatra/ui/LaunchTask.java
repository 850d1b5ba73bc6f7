/*
 * Picks the next screen from the authorized flag in UserSettings and starts it. It then finishes
 * the splash, so the back key does not return to the splash.
 */
package org.velvatra.ui;

import android.app.Activity;
import android.content.Intent;

import com.file.manager.activity.AuthorityActivity;
import com.file.manager.activity.MainActivity;

/**
 * Ends the splash: opens the permission screen while storage access is not granted, else the
 * main screen, and closes the splash.
 */
public class LaunchTask implements Runnable {
    private final Activity activity;

    public LaunchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Class<?> next = UserSettings.getInstance().isAuthorized() ? MainActivity.class : AuthorityActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
