/*
 * Finishes the image activity when its view is tapped, which removes that screen from the back
 * stack.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ImageActivity;

public class ImageBackClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageBackClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
