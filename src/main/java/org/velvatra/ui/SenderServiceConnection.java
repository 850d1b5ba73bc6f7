/*
 * Connects the send screen to FileSenderService. On connect it unwraps the binder, stores the
 * service on the screen and registers the screen's listener with it. On disconnect it clears the
 * stored service.
 */
package org.velvatra.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.file.manager.activity.SendFilesActivity;
import com.file.manager.sendfilecore.service.FileSenderService;

/**
 * Hands the send screen the bound FileSenderService and gives the service the screen's progress
 * listener.
 */
public class SenderServiceConnection implements ServiceConnection {
    private final SendFilesActivity activity;

    public SenderServiceConnection(SendFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast expects the bound service to hand out a FileSenderService.SenderBinder; any
        // other binder fails here with a ClassCastException.
        FileSenderService service = ((FileSenderService.SenderBinder) binder).getService();
        SendFilesActivity.setSenderService(activity, service);
        service.setSendListener(SendFilesActivity.getListener(activity));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        SendFilesActivity.setSenderService(activity, null);
    }
}
