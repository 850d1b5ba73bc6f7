package org.velvatra.ui;

/**
 * Playlist panel listener interface
 */
public interface PlaylistListener {
    void onConfirm();

    void onSelectionModeChanged(boolean selectionMode);

    /**
     * count is the selection size after each change.
     */
    void onCountChanged(int count);
}
