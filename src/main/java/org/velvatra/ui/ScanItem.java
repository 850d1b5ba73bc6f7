/*
 * Holds a File and answers every query from it each time it is called, so the name, path and
 * folder check follow the storage as it is now.
 */
package org.velvatra.ui;

import java.io.File;

/**
 * One row of the main screen's tools page: a file or folder of the device's storage.
 */
public class ScanItem {
    final File file;

    public ScanItem(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public String getPath() {
        return file.getPath();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }
}
