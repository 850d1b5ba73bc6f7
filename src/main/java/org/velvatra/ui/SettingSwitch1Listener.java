/*
 * Flips stored setting 7 on each click and changes toggle icon 7 to match: jf when the setting
 * turns off, m8 when it turns on.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SettingActivity;

public class SettingSwitch1Listener implements View.OnClickListener
{
    final SettingActivity activity;

    public SettingSwitch1Listener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The stored value decides the new state, not the icon, so the icon is brought back in
        // line even if it had drifted.
        if (SettingsManager.getInstance().isToggle7Enabled())
        {
            SettingsManager.getInstance().setToggle7Enabled(false);
            SettingActivity.getToggleIcon7(activity).setImageResource(R.drawable.jf);
        }
        else
        {
            SettingsManager.getInstance().setToggle7Enabled(true);
            SettingActivity.getToggleIcon7(activity).setImageResource(R.drawable.m8);
        }
    }
}
