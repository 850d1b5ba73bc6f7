/*
 * Registered by AppListPanel.bindListeners as the overlay's click listener; it keeps no state
 * beyond the panel.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Click listener for closing the item menu.
 */
class AppListCloseListener implements View.OnClickListener {
    final AppListPanel panel;

    AppListCloseListener(AppListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // A tap on the overlay closes the menu and clears currentItem.
        this.panel.hide();
    }
}
