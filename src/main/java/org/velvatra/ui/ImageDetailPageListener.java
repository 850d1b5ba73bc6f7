/*
 * Tracks the pager's selected page by storing its index in the detail activity. The scroll
 * callbacks are left empty.
 */
package org.velvatra.ui;

import android.support.v4.view.ViewPager;

import com.file.manager.activity.ImageDetailActivity;

public class ImageDetailPageListener implements ViewPager.OnPageChangeListener {
    final ImageDetailActivity activity;

    public ImageDetailPageListener(ImageDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager calls this with the zero-based index of the page that has just become
        // selected.
        ImageDetailActivity.setCurrentPosition(activity, position);
    }
}
