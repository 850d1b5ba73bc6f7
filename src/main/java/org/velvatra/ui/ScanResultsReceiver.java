/*
 * Registered for Wi-Fi scan broadcasts. It ignores the intent's contents and reads the latest
 * results straight from the activity's WifiManager. Only results whose SSID starts with the prefix
 * are kept.
 */
package org.velvatra.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import com.file.manager.activity.SendFilesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the send screen's Wi-Fi scan results and keeps the receivers' networks (named with
 * ReceiveConstants.NAME_PREFIX). Once some are found it stops the scanning animation, which
 * shows them (SendAnimationListener). Like the slots, an empty scan keeps what was found before.
 */
public class ScanResultsReceiver extends BroadcastReceiver {
    private final SendFilesActivity activity;

    public ScanResultsReceiver(SendFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<ScanResult> receivers = new ArrayList<>();
        for (ScanResult result : SendFilesActivity.getWifiManager(activity).getScanResults()) {
            // Hidden networks can report a null SSID, so that is checked before the prefix test.
            if (result.SSID != null && result.SSID.startsWith(ReceiveConstants.NAME_PREFIX)) {
                receivers.add(result);
            }
        }
        if (!receivers.isEmpty()) {
            // The results are stored before the cancel. Cancelling triggers
            // SendAnimationListener.onAnimationCancel, which rebuilds the list through
            // updateNetworkList, so the list must already hold the new results.
            SendFilesActivity.setScanResults(activity, receivers);
            SendFilesActivity.getSendAnimation(activity).cancelAnimation();
        }
    }
}
