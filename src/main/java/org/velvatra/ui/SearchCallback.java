package org.velvatra.ui;

/**
 * Gets the text entered in ConfirmDeleteDialog's input.
 */
public interface SearchCallback {
    void onSearch(String key);
}
