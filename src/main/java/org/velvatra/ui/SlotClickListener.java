/*
 * Base of the five slot listeners. Each instance is fixed to one scan-result index and one name
 * view. On a tap it stores the shown name on the send screen, then asks the screen to join that
 * result's SSID.
 */
package org.velvatra.ui;

import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.TextView;

import com.file.manager.activity.SendFilesActivity;

/**
 * Tap on one of the send screen's receiver slots: remembers the receiver's name shown there,
 * joins its network with ReceiveConstants.PASSWORD and sends the chosen files to it.
 */
class SlotClickListener implements View.OnClickListener {
    private final SendFilesActivity activity;
    private final int index;
    private final TextView nameText;

    SlotClickListener(SendFilesActivity activity, int index, TextView nameText) {
        this.activity = activity;
        this.index = index;
        this.nameText = nameText;
    }

    @Override
    public void onClick(View v) {
        // The screen's scan list must hold an entry at index, and that entry must be a ScanResult,
        // or this line throws.
        ScanResult result = (ScanResult) SendFilesActivity.getScanResults(activity).get(index);
        SendFilesActivity.setReceiverName(activity, nameText.getText().toString());
        SendFilesActivity.connectToWifi(activity, result.SSID, ReceiveConstants.PASSWORD);
    }
}
