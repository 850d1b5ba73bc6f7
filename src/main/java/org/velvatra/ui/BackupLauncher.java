/*
 * Dumps every entry of the SettingsManager.PREFS_NAME preferences into one text file at the
 * external storage root, one line per entry, then passes that file's path as a one-element Uri
 * list to ShareHelper.share.
 */
package org.velvatra.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Backs up the settings store: writes each stored setting as a "key=value" line to a file on the
 * device's storage, then hands that file to the share sheet so the user can keep it elsewhere.
 */
public class BackupLauncher {
    static final String FILE_NAME = "settings_backup.txt";
    private final Context context;

    private BackupLauncher(Context context) {
        // Keeps only the application context, so a launcher holds no reference to the screen that
        // made it.
        this.context = context.getApplicationContext();
    }

    public static BackupLauncher getInstance(Context context) {
        return new BackupLauncher(context);
    }

    public void launch(Activity activity) {
        File file = new File(Environment.getExternalStorageDirectory(), FILE_NAME);
        try (FileWriter writer = new FileWriter(file)) {
            for (Map.Entry<String, ?> entry : context.getSharedPreferences(SettingsManager.PREFS_NAME, Context.MODE_PRIVATE).getAll().entrySet()) {
                // Each value is written in its toString form, so an entry volume=3 becomes the
                // line "volume=3".
                writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
            }
        } catch (IOException e) {
            // A failed open or write shows the exception's message and returns, so a partial file
            // is never shared.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(file.getPath()));
        ShareHelper.share(uris);
    }
}
