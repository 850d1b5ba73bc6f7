/*
 * Fields cannot change after construction. isHeader tells which kind the object is, so readers
 * must treat it as the header's name or cast it to an ImageItem.
 */
package org.velvatra.ui;

/**
 * One row of a grouped grid: a header holding its group name, or a cell holding an ImageItem.
 * The adapters read the row's object as data or as value; both are the same object.
 */
public class ImageListItem {
    public final boolean isHeader;
    public final Object data;
    public final Object value;

    public ImageListItem(boolean isHeader, Object data) {
        this.isHeader = isHeader;
        this.data = data;
        this.value = data;
    }
}
