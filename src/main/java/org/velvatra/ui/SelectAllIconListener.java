/*
 * Click listener that asks MainActivity's ScanPage to select all the rows of its current folder.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MainActivity;

/**
 * The selection header's select-all icon: selects every row of the tools page.
 */
public class SelectAllIconListener implements View.OnClickListener {
    final MainActivity activity;

    public SelectAllIconListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        MainActivity.getScanPage(activity).selectAll();
    }
}
