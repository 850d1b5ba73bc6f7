/*
 * Starts DocActivity from the main screen with a new Intent on each tap. The main activity is the
 * context, so the document screen opens above it in the same task.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.DocActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Documents card: opens the document screen.
 */
public class DocumentsCardListener implements View.OnClickListener {
    final MainActivity activity;

    public DocumentsCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, DocActivity.class));
    }
}
