/*
 * Implemented by the screen that hosts a FilePanel; the panel calls these methods as its selection
 * or menu state changes.
 */
package org.velvatra.ui;

/**
 * What FilePanel tells its screen: the selection mode and size, and the menu's info and select
 * actions for one file.
 */
public interface FilePanelListener {
    void onSelectionModeChanged(boolean selectionMode);

    void onCountChanged(int count);

    void onShowInfo(FileEntry entry);

    void onInstall(FileEntry entry);
}
