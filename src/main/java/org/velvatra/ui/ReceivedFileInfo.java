/*
 * Serializable, so a list of them can travel in an Intent extra: name, path and size are fixed
 * from the File when built, and the batch fields are filled in afterwards through setters.
 */
package org.velvatra.ui;

import java.io.File;
import java.io.Serializable;

/**
 * One file of a transfer: its name, path and size, plus what the sender tells about the whole
 * batch (its total size as text, the sender's name, the number of files).
 */
public class ReceivedFileInfo implements Serializable {
    private final String name;
    private final String path;
    private final long size;
    /**
     * Batch values stay null, and fileCount 0, until their setters run.
     */
    private String totalSize;
    private String senderName;
    private int fileCount;

    public ReceivedFileInfo(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
        // Read once at construction; a file that does not exist gives 0, and later changes to the
        // file are not seen.
        size = file.length();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }
}
