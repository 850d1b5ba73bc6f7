/*
 * Hook RenameDialog calls only after a successful rename; failures show a toast instead.
 */
package org.velvatra.ui;

/**
 * Told by RenameDialog after it renamed a file on storage.
 */
public interface RenameCallback {
    void onRenamed(String path, String newPath);
}
