/*
 * Listens for senders on one background thread and serves one connection at a time. acceptSenders
 * takes a socket, and receive reads the fields the sender writes in this order: name, size,
 * total-size text, sender name and file count. It then copies exactly size bytes into a file and
 * answers with the byte 1. The result is posted to the main thread and given to whichever
 * TransferListener is set at that moment. onDestroy closes the server socket, which ends the
 * accept loop.
 */
package com.file.manager.sendfilecore.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.velvatra.ui.ReceiveConstants;
import org.velvatra.ui.ReceivedFileInfo;
import org.velvatra.ui.TransferListener;

/**
 * Receiving end of a transfer. While it runs it listens on ReceiveConstants.PORT; each sender
 * connection brings one file (as FileSenderService writes it), which is saved in FOLDER on
 * storage, acknowledged, and reported to the TransferListener on the main thread.
 */
public class FileReceiverService extends Service {
    /** Folder on external storage that received files are saved in. */
    public static final String FOLDER = "FileShare";

    private static final String TAG = "FileReceiverService";
    /**
     * Longest wait for bytes from a connected sender before the read fails and the transfer is
     * dropped.
     */
    private static final int READ_TIMEOUT_MS = 30000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the bound screen writes it while tasks queued by the accept thread read it
     * on the main thread.
     */
    private volatile TransferListener transferListener;
    private ServerSocket serverSocket;

    /** Hands the bound screen this service. */
    public class ReceiverBinder extends Binder {
        public FileReceiverService getService() {
            return FileReceiverService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            serverSocket = new ServerSocket();
            // Reuse is set before binding, so a restarted service can take the port again while an
            // earlier socket on it is still closing.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(ReceiveConstants.PORT));
        } catch (IOException e) {
            Log.w(TAG, "cannot listen for senders", e);
            // Without a bound socket there is nothing to accept on, so the service ends itself and
            // no thread is started.
            stopSelf();
            return;
        }
        new Thread(this::acceptSenders, TAG).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ReceiverBinder();
    }

    public void setTransferListener(TransferListener listener) {
        transferListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (serverSocket != null) {
                // Closing makes the blocked accept() throw, which is how the accept thread stops.
                serverSocket.close();
            }
        } catch (IOException ignore) {
        }
    }

    private void acceptSenders() {
        while (!serverSocket.isClosed()) {
            // Each pass serves one sender fully before accepting the next, and try-with-resources
            // closes the connection after the reply byte.
            try (Socket socket = serverSocket.accept()) {
                socket.setSoTimeout(READ_TIMEOUT_MS);
                ReceivedFileInfo info = receive(socket);
                // The listener is read inside the posted task, so a listener set or cleared in the
                // meantime is the one that hears.
                handler.post(() -> {
                    TransferListener listener = transferListener;
                    if (listener != null) {
                        listener.onFileReceived(info);
                    }
                });
            } catch (IOException e) {
                // A closed socket means the service is stopping, so that exception is expected and
                // not logged.
                if (!serverSocket.isClosed()) {
                    Log.w(TAG, "transfer failed", e);
                }
            }
        }
    }

    /** Reads the file's description and bytes, saves it, and acknowledges it with one byte. */
    private ReceivedFileInfo receive(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        // Only the bare name is kept, so a sender cannot write outside the folder.
        String name = new File(in.readUTF()).getName();
        long size = in.readLong();
        // Both are text exactly as the sender writes it, and a sender without a value writes an
        // empty string.
        String totalSize = in.readUTF();
        String senderName = in.readUTF();
        int fileCount = in.readInt();

        File folder = new File(Environment.getExternalStorageDirectory(), FOLDER);
        folder.mkdirs();
        File file = new File(folder, name);
        // An existing file of the same name is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (long left = size; left > 0; ) {
                // Never asks for more than remains, so bytes past the declared size are left
                // unread; for example, size 10000 reads 8192 and then 1808.
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    throw new EOFException(name + " ended early");
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        } catch (IOException e) {
            // A partly written file is removed so it is not taken for a complete one, and the
            // error still reaches acceptSenders.
            file.delete();
            throw e;
        }
        // The sender counts the transfer as done only when it reads this exact byte, which is sent
        // after the file is fully written.
        socket.getOutputStream().write(1);

        ReceivedFileInfo info = new ReceivedFileInfo(file);
        info.setTotalSize(totalSize);
        info.setSenderName(senderName);
        info.setFileCount(fileCount);
        return info;
    }
}
