/*
 * Plain row model shared by several lists. The file constructor leaves icon and identifier null,
 * so code that reads them must allow null. getPath and getSubtitle both return summary.
 */
package org.velvatra.ui;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * One row of the downloads, documents and apps lists: a file (title = its name, summary = its
 * path) or an installed app (label, the path of its apk, its package name as identifier, icon).
 */
public class DownloadItem {
    public Drawable icon;
    public String title;
    public String summary;
    public String identifier;

    public DownloadItem(File file) {
        this(null, file.getName(), file.getPath(), null);
    }

    public DownloadItem(Drawable icon, String title, String summary, String identifier) {
        this.icon = icon;
        this.title = title;
        this.summary = summary;
        this.identifier = identifier;
    }

    public String getName() {
        return title;
    }

    public String getPath() {
        return summary;
    }

    public String getSubtitle() {
        return summary;
    }

    /** After a rename on storage: the item follows its file to the new path and name. */
    public void setSubtitle(String path) {
        // The title is derived again from the path, e.g. "/storage/Download/b.pdf" gives "b.pdf".
        // The icon and identifier are left unchanged.
        summary = path;
        title = new File(path).getName();
    }
}
