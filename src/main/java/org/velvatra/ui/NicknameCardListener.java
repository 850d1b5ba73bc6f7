/*
 * Click handler on MainActivity that starts NickNameActivity without finishing the main screen, so
 * closing the nickname screen returns to it.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.NickNameActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Nickname card: opens the nickname screen.
 */
public class NicknameCardListener implements View.OnClickListener {
    final MainActivity activity;

    public NicknameCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, NickNameActivity.class));
    }
}
