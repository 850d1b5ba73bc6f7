/*
 * Runs on one worker thread, so requests go out strictly in arrival order, each over its own
 * connection. send writes the fields in the order FileReceiverService reads them, streams the file
 * while posting each whole-percent change to the main thread, and then waits for the receiver's
 * byte 1. connect retries while the Wi-Fi link comes up, and receiverAddress picks the peer. Each
 * request's ResultReceiver gets SENT or FAILED, after which that start is released with
 * stopSelf(startId).
 */
package com.file.manager.sendfilecore.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.velvatra.ui.FileSendListener;
import org.velvatra.ui.ReceiveConstants;
import org.velvatra.ui.ReceivedFileInfo;
import org.velvatra.ui.SendCallbacks;

/**
 * Sending end of a transfer. Each startSending request is sent, one after another, to the
 * receiver at the gateway of the joined Wi-Fi network: a connection carries the file's
 * description, then its bytes, and ends with the receiver's one-byte acknowledgement. Progress
 * goes to the bound screen's FileSendListener, the outcome to the request's SendCallbacks.
 */
public class FileSenderService extends Service {
    private static final String TAG = "FileSenderService";
    private static final String EXTRA_INFO = "file_info";
    private static final String EXTRA_CALLBACKS = "send_callbacks";
    public static final String RECEIVER_PROPERTY = "transfer.receiver";
    /** Joining the receiver's network takes a while, so connecting is tried this many times. */
    private static final int CONNECT_ATTEMPTS = 10;
    private static final int RETRY_DELAY_MS = 1000;
    /**
     * Used both as the connect timeout and as the read timeout while waiting for the
     * acknowledgement.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * One thread, so at most one transfer is in flight and later requests wait their turn.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the worker's posts read it on the main thread while the screen can swap it
     * at any time.
     */
    private volatile FileSendListener sendListener;

    /** Hands the bound screen this service. */
    public class SenderBinder extends Binder {
        public FileSenderService getService() {
            return FileSenderService.this;
        }
    }

    /** Queues one file for sending; callbacks hears whether it arrived. */
    public static void startSending(Context context, ReceivedFileInfo info, SendCallbacks callbacks) {
        // The info and callbacks travel in the intent, so they must be Serializable and
        // Parcelable, matching how onStartCommand reads them back.
        context.startService(new Intent(context, FileSenderService.class)
                .putExtra(EXTRA_INFO, info)
                .putExtra(EXTRA_CALLBACKS, callbacks));
    }

    public void setSendListener(FileSendListener listener) {
        sendListener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new SenderBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ReceivedFileInfo info = (ReceivedFileInfo) intent.getSerializableExtra(EXTRA_INFO);
        ResultReceiver callbacks = intent.getParcelableExtra(EXTRA_CALLBACKS);
        executor.execute(() -> {
            // Reported from the worker thread once send returns; SENT means every byte went out
            // and the receiver acknowledged.
            callbacks.send(send(info) ? SendCallbacks.SENT : SendCallbacks.FAILED, null);
            // stopSelf with this start's id stops the service only if no later start has arrived,
            // so queued requests still run.
            stopSelf(startId);
        });
        // Requests are not redelivered if the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    private boolean send(ReceivedFileInfo info) {
        File file = new File(info.getPath());
        try (Socket socket = connect(); InputStream in = new FileInputStream(file)) {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            // The length is read once and used both as the declared size and as the loop's limit,
            // so the receiver reads exactly this many bytes.
            long size = file.length();
            out.writeUTF(info.getName());
            out.writeLong(size);
            // writeUTF needs a non-null string, so a missing value goes out as empty.
            out.writeUTF(info.getTotalSize() == null ? "" : info.getTotalSize());
            out.writeUTF(info.getSenderName() == null ? "" : info.getSenderName());
            out.writeInt(info.getFileCount());

            byte[] buffer = new byte[8192];
            long sent = 0;
            int shown = -1;
            // Reads no more than remains of the declared size, and a read of -1 or 0 ends the loop
            // early with sent below size. An empty file skips the loop, so the division below
            // never sees zero.
            for (int read; sent < size && (read = in.read(buffer, 0, (int) Math.min(buffer.length, size - sent))) > 0; ) {
                out.write(buffer, 0, read);
                sent += read;
                // Whole percent: a 20000-byte file posts 40 after 8192 bytes, 81 after 16384 and
                // 100 after 20000, and repeated values are not posted.
                int percent = (int) (sent * 100 / size);
                if (percent != shown) {
                    shown = percent;
                    handler.post(() -> {
                        FileSendListener listener = sendListener;
                        if (listener != null) {
                            listener.onSendProgress(info, percent);
                        }
                    });
                }
            }
            // Pushes buffered bytes out before waiting for the reply; otherwise the receiver could
            // wait for data still held here.
            out.flush();
            // The one-byte reply is read under the socket's timeout, and end of stream gives -1,
            // which counts as failure.
            return sent == size && socket.getInputStream().read() == 1;
        } catch (IOException | InterruptedException e) {
            Log.w(TAG, "sending " + info.getName() + " failed", e);
            return false;
        }
    }

    private Socket connect() throws IOException, InterruptedException {
        for (int attempt = 1; ; attempt++) {
            // Each try uses a new socket, since the failed one is closed.
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(receiverAddress(), ReceiveConstants.PORT), TIMEOUT_MS);
                socket.setSoTimeout(TIMEOUT_MS);
                return socket;
            } catch (IOException e) {
                socket.close();
                // After 10 attempts, each up to 30 seconds plus a 1-second pause, the last failure
                // is rethrown to send.
                if (attempt == CONNECT_ATTEMPTS) {
                    throw e;
                }
                Thread.sleep(RETRY_DELAY_MS);
            }
        }
    }

    /**
     * The receiver runs the network this device joined, so it is that connection's gateway, unless
     * the system property RECEIVER_PROPERTY names the receiver's address.
     */
    private InetAddress receiverAddress() throws IOException {
        // Read on every attempt, so a change to the property applies to the next try.
        String configured = System.getProperty(RECEIVER_PROPERTY);
        if (configured != null) {
            return InetAddress.getByName(configured);
        }
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The lowest byte of the int becomes the first octet, so the shifts emit bytes lowest
        // first; for example, 0x0100000A becomes 10.0.0.1.
        int gateway = wifi.getDhcpInfo().gateway;
        return InetAddress.getByAddress(new byte[] {
                (byte) gateway, (byte) (gateway >> 8), (byte) (gateway >> 16), (byte) (gateway >> 24)});
    }
}
