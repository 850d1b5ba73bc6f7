/*
 * Click listener for the main screen's settings icon; each click starts SettingActivity from the
 * MainActivity given at construction, with no extras.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.SettingActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main header's settings icon: opens the settings screen.
 */
public class SettingsIconListener implements View.OnClickListener {
    final MainActivity activity;

    public SettingsIconListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
