/*
 * Posted by AppListPanel.showMessage on the panel's main-looper handler; running it hides the
 * panel's message container.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Hide message runnable
 */
class AppListMessageHideRunnable implements Runnable {
    final AppListPanel panel;

    AppListMessageHideRunnable(AppListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // Hides the message box 2000 ms after the showMessage call that posted this task.
        this.panel.container.setVisibility(View.GONE);
    }
}
