/*
 * load starts a new thread that runs run, which checks the file and builds the size-and-folder
 * text off the main thread. It then posts the result to the target view. The callback is always
 * called there, with either onLoaded or onError.
 */
package org.velvatra.ui;

import android.text.format.Formatter;
import android.widget.TextView;

import java.io.File;

/**
 * Reads a video file's size and folder off the main thread, writes them into a text view and
 * tells its LoadCallback.
 */
public class Loader implements Runnable {
    public static final int ERROR_MISSING = 1;
    final String path;
    final TextView target;
    final LoadCallback callback;

    public Loader(String path, TextView target, LoadCallback callback) {
        this.path = path;
        this.target = target;
        this.callback = callback;
    }

    public void load() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        File file = new File(path);
        // The text is built even for a missing file, where length is 0, but it is only shown when
        // the file exists.
        final boolean found = file.isFile();
        final String text = Formatter.formatFileSize(target.getContext(), file.length()) + "  " + file.getParent();
        // post runs the block on the view's UI thread, where setText and the callback must run.
        target.post(new Runnable() {
            @Override
            public void run() {
                if (!found) {
                    callback.onError(Loader.this, ERROR_MISSING, "no such file", path);
                    return;
                }
                target.setText(text);
                callback.onLoaded(Loader.this);
            }
        });
    }
}
