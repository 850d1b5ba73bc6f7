/*
 * Starts the backup flow from the settings screen: a click gets the BackupLauncher for the
 * activity and launches it with that activity.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.SettingActivity;

public class SettingBackupListener implements View.OnClickListener
{
    final SettingActivity activity;

    public SettingBackupListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        BackupLauncher.getInstance(activity).launch(activity);
    }
}
