/*
 * Click handler holding the main screen; a tap hands the scan page's selectedItems list itself to
 * showDeleteDialogStatic.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MainActivity;

/**
 * The selection header's delete icon: asks before deleting the tools page's selection.
 */
public class DeleteIconListener implements View.OnClickListener {
    final MainActivity activity;

    public DeleteIconListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showDeleteDialogStatic(activity, MainActivity.getScanPage(activity).selectedItems);
    }
}
