/*
 * Callbacks from AppListPanel and its row and menu listeners to the screen hosting the panel;
 * AppInstalledPageListener implements them.
 */
package org.velvatra.ui;

/**
 * Installed-apps panel listener interface
 */
public interface AppListListener {
    void onUninstall();

    void onSelectionModeChanged(boolean selectionMode);

    /**
     * count is the selection size after each change.
     */
    void onCountChanged(int count);
}
