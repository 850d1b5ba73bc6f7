/*
 * Adds only getTitle, which returns the file name that the DownloadItem file constructor stored in
 * title.
 */
package org.velvatra.ui;

import java.io.File;

/**
 * A file row of the apps screen's apk list: a DownloadItem whose name is shown as its title and
 * its path as the line beneath.
 */
public class FileEntry extends DownloadItem {
    public FileEntry(File file) {
        super(file);
    }

    public String getTitle() {
        return getName();
    }
}
