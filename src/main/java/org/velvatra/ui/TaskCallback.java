/*
 * Single-method callback; implementers put the deletion work in onDelete.
 */
package org.velvatra.ui;

/**
 * What DeleteConfirmDialog runs once the user confirms.
 */
public interface TaskCallback {
    void onDelete();
}
