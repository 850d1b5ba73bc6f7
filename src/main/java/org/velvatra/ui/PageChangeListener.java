/*
 * Keeps MainActivity's tab indicator in step with the pager: every scroll frame moves the
 * indicator's x, and a settled page becomes the selected tab unless the tools page is in selection
 * mode.
 */
package org.velvatra.ui;

import android.support.v4.view.ViewPager;

import com.file.manager.activity.MainActivity;

/**
 * Follows the main screen's pager: the tab indicator slides with a swipe and the page that settles
 * becomes the selected tab.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public PageChangeListener(MainActivity activity1) {
        activity = activity1;
    }

    /**
     * Worked example: at position 0 with offset 0.25 the indicator sits at the half-width offset
     * plus a quarter of the indicator range.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // From the home tab's x at page 0 to the tools tab's x at page 1.
        MainActivity.getIndicator(activity).setX(MainActivity.getHalfWidthOffset() + (position + offset) * MainActivity.getIndicatorRange());
    }

    @Override
    public void onPageSelected(int position) {
        // In selection mode the pager holds the tools page alone, so its index 0 is not the home tab.
        if (!MainActivity.getScanPage(activity).selectionMode) {
            MainActivity.selectTabStatic(activity, position);
        }
    }

    /**
     * Scroll state changes need no handling; the two callbacks above cover both the slide and the
     * selection.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
