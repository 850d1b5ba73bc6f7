/*
 * One-method callback that hands the key to whoever implements it.
 */
package org.velvatra.ui;

/**
 * Gets the text entered in PromptDialog's input.
 */
public interface SearchCallback {
    void onSearch(String key);
}
