/*
 * Click handler holding the main screen; each tap starts JunkCleanActivity on top of it with an
 * explicit intent, leaving the main screen on the back stack.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.JunkCleanActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's junk card: opens the junk clean screen.
 */
public class CleanCardListener implements View.OnClickListener {
    final MainActivity activity;

    public CleanCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, JunkCleanActivity.class));
    }
}
