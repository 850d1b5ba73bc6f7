/*
 * Bound to the menu's confirmButton; it puts the menu's item into the selection and hands off to
 * the listener's onUninstall.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Adds the current item to the selection and notifies the listener.
 */
class AppListUninstallListener implements View.OnClickListener {
    final AppListPanel panel;

    AppListUninstallListener(AppListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // Added with no duplicate check; onUninstall runs before hide clears currentItem.
        if (this.panel.currentItem != null) {
            // Through AppInstalledPageListener, onUninstall reads the first page's selectedItems,
            // so the item is added before that call.
            this.panel.selectedItems.add(this.panel.currentItem);
        }
        if (this.panel.listener != null) {
            this.panel.listener.onUninstall();
        }
        this.panel.hide();
    }
}
