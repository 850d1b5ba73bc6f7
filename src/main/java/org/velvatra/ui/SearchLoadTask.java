/*
 * Runs as a plain Runnable on whatever thread executes it. It builds a list in memory while
 * walking the whole storage tree, then posts one UI-thread step that fills the activity's views.
 */
package org.velvatra.ui;

import android.os.Environment;
import android.view.View;

import com.file.manager.activity.SearchResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds, off the main thread, the files on the device's storage whose names contain the keyword
 * (case ignored), then on the main thread stops the loading view and shows them, or the empty view
 * when none matched, and the tip.
 */
public class SearchLoadTask implements Runnable {
    final SearchResultActivity activity;
    final String keyword;

    public SearchLoadTask(SearchResultActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        final List<File> found = new ArrayList<>();
        // The keyword is lowercased once with Locale.ROOT, so the same rule applies to it and to
        // each name whatever the device locale. An empty keyword matches every file.
        find(Environment.getExternalStorageDirectory(), keyword.toLowerCase(Locale.ROOT), found);
        // found is only read after the walk has finished, and the views are touched on the UI
        // thread only.
        activity.runOnUiThread(() -> show(found));
    }

    /**
     * Walks depth first. Folders are always entered and never matched themselves, so only file
     * names count. For example, the key "pic" matches MyPicture.jpg but not a folder named
     * Pictures.
     */
    private void find(File dir, String key, List<File> found) {
        File[] files = dir.listFiles();
        // A folder that cannot be read returns null and is skipped, so the rest of the walk goes
        // on.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                find(file, key, found);
            } else if (file.getName().toLowerCase(Locale.ROOT).contains(key)) {
                found.add(file);
            }
        }
    }

    private void show(List<File> found) {
        SearchResultActivity.getGifDrawable(activity).stop();
        SearchResultActivity.getLoadingLayout(activity).setVisibility(View.GONE);
        SearchResultActivity.getTitleText(activity).setText(keyword);
        SearchResultActivity.getResultAdapter(activity).setData(found);
        // Exactly one of the empty view and the list is visible, chosen by whether anything
        // matched.
        SearchResultActivity.getEmptyLayout(activity).setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        SearchResultActivity.getRecyclerView(activity).setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        SearchResultActivity.requestShowTipLayout(activity);
    }
}
