package org.velvatra.ui;

/**
 * SearchCallback under the name the image screen uses.
 */
public interface RenameSearchCallback extends SearchCallback {
}
