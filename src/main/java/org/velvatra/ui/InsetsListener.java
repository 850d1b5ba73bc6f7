package org.velvatra.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

/**
 * Hands window insets to the coordinator layout and returns its result for this view.
 */
public class InsetsListener implements ApplyInsetsListener {
    final CoordinatorLayout layout;

    public InsetsListener(CoordinatorLayout coordinatorlayout) {
        layout = coordinatorlayout;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowinsetscompat) {
        return layout.q(windowinsetscompat);
    }
}
