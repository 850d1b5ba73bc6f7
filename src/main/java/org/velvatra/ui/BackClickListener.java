package org.velvatra.ui;

import android.app.Activity;
import android.view.View;

/**
 * Leaves a screen by finishing the activity this listener was built with.
 */
public class BackClickListener implements View.OnClickListener
{
    final Activity activity;

    public BackClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
