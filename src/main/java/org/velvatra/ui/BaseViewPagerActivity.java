/*
 * Redirects the initData hook to bindData, so pager screens override bindData instead; overriding
 * initData again in a subclass would skip bindData.
 */
package org.velvatra.ui;

/**
 * Base of the pager screens: a BaseActivity whose data hook is bindData, run once after the views
 * and listeners are set up, so the pager exists when it gets its pages.
 */
public abstract class BaseViewPagerActivity extends BaseActivity {

    @Override
    protected void initData() {
        bindData();
    }

    /** Fills the pager; screens call it on super first. */
    protected void bindData() {
        // Calls BaseActivity's empty initData, not this class's override, so there is no loop.
        super.initData();
    }
}
