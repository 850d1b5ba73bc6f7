/*
 * Collects a URI for each selected apk and shares them all in one call.
 */
package org.velvatra.ui;

import android.net.Uri;
import android.view.View;

import com.file.manager.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Apk bar "Share": shares the selected apk files.
 */
public class ApkShareClickListener implements View.OnClickListener {
    final AppActivity activity;

    public ApkShareClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        List<Uri> uris = new ArrayList<>();
        for (FileEntry entry : AppActivity.getSecondPage(activity).selectedItems) {
            uris.add(Uri.parse(entry.getPath()));
        }
        // An empty selection shares nothing, so no share request is made.
        if (!uris.isEmpty()) {
            ShareHelper.share(uris);
        }
    }
}
