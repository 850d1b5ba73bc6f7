/*
 * Flips stored setting 2 on each click and changes toggle icon 2 to match: jf when the setting
 * becomes disabled, m8 when it becomes enabled.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SettingActivity;

public class SettingSwitch5Listener implements View.OnClickListener
{
    final SettingActivity activity;

    public SettingSwitch5Listener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The branch is chosen from the stored value, not the icon, so the icon is made to agree
        // with the setting on each click.
        if (SettingsManager.getInstance().isToggle2Enabled())
        {
            SettingsManager.getInstance().setToggle2Enabled(false);
            SettingActivity.getToggleIcon2(activity).setImageResource(R.drawable.jf);
        }
        else
        {
            SettingsManager.getInstance().setToggle2Enabled(true);
            SettingActivity.getToggleIcon2(activity).setImageResource(R.drawable.m8);
        }
    }
}
