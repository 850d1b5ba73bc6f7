/*
 * Created through create and handed to the sending service. Results arrive as a code with a
 * Bundle, and the Bundle is not read.
 */
package org.velvatra.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SendFilesActivity;

/**
 * Hears from FileSenderService how one file went, on the main thread: once it has arrived the
 * send screen moves on to the next file; a failure is shown in its status line.
 */
public class SendCallbacks extends ResultReceiver {
    public static final int SENT = 1;
    public static final int FAILED = 0;

    private final SendFilesActivity activity;

    private SendCallbacks(SendFilesActivity activity) {
        // The handler is bound to the main looper, so onReceiveResult runs on the UI thread and
        // may touch views.
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
    }

    public static SendCallbacks create(SendFilesActivity activity) {
        return new SendCallbacks(activity);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Every code but SENT, FAILED included, is treated as a failure.
        if (resultCode == SENT) {
            SendFilesActivity.advanceFile(activity);
        } else {
            // After a failure the screen does not move on to the next file.
            SendFilesActivity.getStatusText(activity).setText(R.string.transfer_send_failed);
        }
    }
}
