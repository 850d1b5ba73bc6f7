/*
 * Stores the bound FileReceiverService and a bound flag on ReceiveFilesActivity and, once
 * connected, registers the activity's transfer callback as the service's listener.
 */
package org.velvatra.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.file.manager.activity.ReceiveFilesActivity;
import com.file.manager.sendfilecore.service.FileReceiverService;

/**
 * Hands the receive screen the bound FileReceiverService and gives the service the screen's
 * transfer listener.
 */
public class ReceiverConnection implements ServiceConnection {
    private final ReceiveFilesActivity activity;

    public ReceiverConnection(ReceiveFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is cast to FileReceiverService.ReceiverBinder, so this connection only fits a
        // binding to that service.
        FileReceiverService service = ((FileReceiverService.ReceiverBinder) binder).getService();
        ReceiveFilesActivity.setService(activity, service);
        ReceiveFilesActivity.setBound(activity, true);
        service.setTransferListener(ReceiveFilesActivity.getCallback(activity));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // On a lost connection the activity's service reference and bound flag are cleared, so it
        // no longer reaches the old service.
        ReceiveFilesActivity.setService(activity, null);
        ReceiveFilesActivity.setBound(activity, false);
    }
}
