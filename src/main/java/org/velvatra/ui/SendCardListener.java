/*
 * Click listener holding MainActivity; every click on the card starts SendFileTypeActivity on top
 * of it.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.SendFileTypeActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Send card: opens the choice of what to send.
 */
public class SendCardListener implements View.OnClickListener {
    final MainActivity activity;

    public SendCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SendFileTypeActivity.class));
    }
}
