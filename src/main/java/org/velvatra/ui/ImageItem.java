/*
 * Media model that stores only a path; the name and group are derived from the path on each call.
 */
package org.velvatra.ui;

import java.io.File;

/**
 * One media file of the shared store (an image, a video or a song), known by its path. Its group
 * (folder, section) is the name of the folder that holds it.
 */
public class ImageItem {
    private String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** After a rename on storage: the item follows its file to the new path. */
    public void rename(String newPath) {
        // Only the stored path changes; the file on storage is not touched here.
        setPath(newPath);
    }

    public String getName() {
        return new File(path).getName();
    }

    /** The title shown for the item, its file name. */
    public String getInfo() {
        return getName();
    }

    public String getGroupName() {
        File parent = new File(path).getParentFile();
        // "/storage/Pictures/a.jpg" gives "Pictures"; a bare "a.jpg" has no parent and gives "".
        return parent == null ? "" : parent.getName();
    }

    public String getFolder() {
        return getGroupName();
    }

    public String getSection() {
        return getGroupName();
    }
}
