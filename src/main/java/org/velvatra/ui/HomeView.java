/*
 * Builds the home page view once, when constructed, and fills it on request. refresh reads the
 * sizes of the external storage root, and reload loads AppDataHolder again and shows the sizes of
 * its lists.
 */
package org.velvatra.ui;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.io.File;

/**
 * The main screen's home page: how much of the device's storage is used, and how many images,
 * videos, music files, documents, downloads and apps the shared store holds.
 */
public class HomeView {
    private final View view = View.inflate(AppContext.get(), R.layout.main_home, null);

    public View getView() {
        return view;
    }

    /** Shows the storage's used and total space. */
    public void refresh() {
        Context context = AppContext.get();
        File root = Environment.getExternalStorageDirectory();
        long total = root.getTotalSpace();
        // Example: a total of 64 GB with 16 GB free gives 48 GB used and progress 75. Multiplying
        // before dividing keeps the percent exact in long, and a total of 0 shows 0 instead of
        // dividing by zero.
        long used = total - root.getFreeSpace();
        ((TextView) view.findViewById(R.id.main_storage)).setText(context.getString(R.string.main_storage,
                Formatter.formatFileSize(context, used), Formatter.formatFileSize(context, total)));
        ((ProgressBar) view.findViewById(R.id.main_storage_bar)).setProgress(total == 0 ? 0 : (int) (used * 100 / total));
    }

    /** Reads storage into the shared store afresh and shows its counts. */
    public void reload() {
        AppDataHolder data = AppDataHolder.getInstance();
        // load runs first so the counts reflect storage as it is now. The six counts go in the
        // order images, videos, music, documents, downloads, apps, which must match the
        // main_counts placeholders.
        data.load();
        ((TextView) view.findViewById(R.id.main_counts)).setText(AppContext.get().getString(R.string.main_counts, data.images.size(),
                data.videos.size(), data.musicList.size(), data.docs.size(), data.downloadItems.size(), data.apps.size()));
    }
}
