/*
 * Closes the settings screen on click by finishing the SettingActivity given at construction.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.SettingActivity;

public class SettingCloseListener implements View.OnClickListener
{
    final SettingActivity activity;

    public SettingCloseListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
