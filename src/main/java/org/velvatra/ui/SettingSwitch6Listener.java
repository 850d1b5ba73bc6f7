/*
 * Flips stored setting 5 on each click and changes toggle icon 5 to match: jf when the setting
 * turns off, m8 when it turns on.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SettingActivity;

public class SettingSwitch6Listener implements View.OnClickListener
{
    final SettingActivity activity;

    public SettingSwitch6Listener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The stored value alone decides which way to flip, and the icon follows that new value.
        if (SettingsManager.getInstance().isToggle5Enabled())
        {
            SettingsManager.getInstance().setToggle5Enabled(false);
            SettingActivity.getToggleIcon5(activity).setImageResource(R.drawable.jf);
        }
        else
        {
            SettingsManager.getInstance().setToggle5Enabled(true);
            SettingActivity.getToggleIcon5(activity).setImageResource(R.drawable.m8);
        }
    }
}
