/*
 * Flips stored setting 4 on each click and changes toggle icon 4 to match: jf when the setting
 * becomes false, m8 when it becomes true.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SettingActivity;

public class SettingSwitch2Listener implements View.OnClickListener
{
    final SettingActivity activity;

    public SettingSwitch2Listener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The new state comes from the stored value rather than the icon, so the icon is always
        // reset to match the setting.
        if (SettingsManager.getInstance().isToggle4Enabled())
        {
            SettingsManager.getInstance().setToggle4Enabled(false);
            SettingActivity.getToggleIcon4(activity).setImageResource(R.drawable.jf);
        }
        else
        {
            SettingsManager.getInstance().setToggle4Enabled(true);
            SettingActivity.getToggleIcon4(activity).setImageResource(R.drawable.m8);
        }
    }
}
