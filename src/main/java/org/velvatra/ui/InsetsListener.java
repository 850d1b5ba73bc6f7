/*
 * Forwards the window insets received by the view it is set on to the stored CoordinatorLayout,
 * and returns whatever that layout's dispatch hands back.
 */
package org.velvatra.ui;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class InsetsListener implements OnApplyWindowInsetsListener {
    final CoordinatorLayout layout;

    public InsetsListener(CoordinatorLayout coordinatorLayout) {
        layout = coordinatorLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The incoming view is ignored; the insets always go to the layout given at construction.
        return ViewCompat.dispatchApplyWindowInsets(layout, insets);
    }
}
