/*
 * Bound to removeCurrentButton in AppListPanel.bindListeners; it opens app details through
 * ActionUtils for the item whose menu is open, by its identifier.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Runs the item action for the current item.
 */
class AppListSettingsListener implements View.OnClickListener {
    final AppListPanel panel;

    AppListSettingsListener(AppListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // Same action as AppListDetailsListener; the menu closes even without a current item.
        if (this.panel.currentItem != null) {
            ActionUtils.openAppDetails(this.panel.currentItem.identifier);
        }
        this.panel.hide();
    }
}
