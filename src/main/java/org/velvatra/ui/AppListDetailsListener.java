/*
 * Bound to the menu's removeButton in AppListPanel.bindListeners, it opens the app details of the
 * menu's item by its identifier through ActionUtils.openAppDetails, then closes the menu.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Runs the item action for the current item.
 */
class AppListDetailsListener implements View.OnClickListener {
    final AppListPanel panel;

    AppListDetailsListener(AppListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // currentItem is null once the menu is hidden; the menu closes either way.
        if (this.panel.currentItem != null) {
            ActionUtils.openAppDetails(this.panel.currentItem.identifier);
        }
        this.panel.hide();
    }
}
