/*
 * Flips stored setting 3 on each click and changes toggle icon 3 to match: jf when the setting
 * goes off, m8 when it goes on.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SettingActivity;

public class SettingSwitch4Listener implements View.OnClickListener
{
    final SettingActivity activity;

    public SettingSwitch4Listener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The stored value decides the branch, so the icon ends up matching the setting after
        // every click.
        if (SettingsManager.getInstance().isToggle3Enabled())
        {
            SettingsManager.getInstance().setToggle3Enabled(false);
            SettingActivity.getToggleIcon3(activity).setImageResource(R.drawable.jf);
        }
        else
        {
            SettingsManager.getInstance().setToggle3Enabled(true);
            SettingActivity.getToggleIcon3(activity).setImageResource(R.drawable.m8);
        }
    }
}
