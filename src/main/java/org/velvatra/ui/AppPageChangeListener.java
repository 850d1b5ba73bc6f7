/*
 * Keeps the app screen's tabs in step with its ViewPager.
 */
package org.velvatra.ui;

import android.support.v4.view.ViewPager;

import com.file.manager.activity.AppActivity;

/**
 * Follows the apps screen's pager: the tab indicator slides with a swipe, and the page that
 * settles leaves any selection and becomes the selected tab.
 */
public class AppPageChangeListener implements ViewPager.OnPageChangeListener {
    final AppActivity activity;

    public AppPageChangeListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // The indicator's x is the margin plus the fractional page times the spacing: halfway from
        // page 0 to page 1 gives margin + 0.5 × spacing.
        AppActivity.getContentView(activity).setX(AppActivity.getGridMargin() + (position + offset) * AppActivity.getItemSpacing());
    }

    @Override
    public void onPageSelected(int position) {
        AppCloseSelectionClickListener.leaveSelection(activity);
        AppActivity.selectTabStatic(activity, position);
    }

    /**
     * Scroll state changes need no action.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
