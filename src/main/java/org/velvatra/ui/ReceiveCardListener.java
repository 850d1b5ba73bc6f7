/*
 * Click handler on MainActivity that starts ReceiveFilesActivity above the main screen;
 * ReceiveTransferCallback later replaces it with the detail screen, so the main screen remains
 * under that.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.ReceiveFilesActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Receive card: opens the receive screen.
 */
public class ReceiveCardListener implements View.OnClickListener {
    final MainActivity activity;

    public ReceiveCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ReceiveFilesActivity.class));
    }
}
