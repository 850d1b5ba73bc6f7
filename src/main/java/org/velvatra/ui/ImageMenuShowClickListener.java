/*
 * Shows the sort layout and colors its size, selected-count and total texts according to the
 * selection size. More than one selected image uses one color; one image or none uses the other.
 */
package org.velvatra.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;

public class ImageMenuShowClickListener implements View.OnClickListener {
    final ImageActivity activity;

    public ImageMenuShowClickListener(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        ImageActivity.getSortLayout(activity).setVisibility(View.VISIBLE);
        // The three texts share one color in each branch. For example, two selected images give
        // all three the gm color, and one selected image gives them di.
        if (ImageActivity.getSelectedImages(activity).size() > 1) {
            ImageActivity.getSizeText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.gm));
            ImageActivity.getSelectedCountText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.gm));
            ImageActivity.getTotalText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.gm));
        } else {
            ImageActivity.getSizeText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.di));
            ImageActivity.getSelectedCountText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.di));
            ImageActivity.getTotalText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.di));
        }
    }
}
