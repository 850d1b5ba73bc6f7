/*
 * Bound by AppListPanel.bindListeners to the menu's addButton; unlike a long press, it keeps the
 * items selected earlier.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Enters selection mode with the current item selected.
 */
class AppListSelectListener implements View.OnClickListener {
    final AppListPanel panel;

    AppListSelectListener(AppListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // The existing selection is kept and the item joins it once; a null currentItem would be
        // added as is. The listener then hears of the mode change and of the whole selection's count.
        this.panel.selectionMode = true;
        if (!this.panel.selectedItems.contains(this.panel.currentItem)) {
            this.panel.selectedItems.add(this.panel.currentItem);
        }
        if (this.panel.listener != null) {
            this.panel.listener.onSelectionModeChanged(this.panel.selectionMode);
            this.panel.listener.onCountChanged(this.panel.selectedItems.size());
        }
        // Rebinding shows the check icons, and hide comes last because it clears currentItem,
        // which the steps above read.
        this.panel.adapter.notifyDataSetChanged();
        this.panel.hide();
    }
}
