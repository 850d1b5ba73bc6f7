/*
 * Hides the activity's sort layout on tap without acting on the selection.
 * ImageMenuShowClickListener is what makes that layout visible.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

public class ImageHideClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageHideClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        ImageActivity.getSortLayout(activity).setVisibility(View.GONE);
    }
}
