/*
 * A process-wide singleton. load clears every list and walks external storage depth-first, putting
 * each file into at most one type list plus, if it is under Download, the Download list. It then
 * adds each installed app without the system flag and derives the two section titles. Screens read
 * the public lists directly, and each alias is the same object, so filling one name fills the
 * other. Counts are plain list sizes, so they are zero until load runs.
 */
package org.velvatra.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The one store of what the device holds: its media and document files, the Download folder,
 * apk files and installed apps. load() fills it synchronously from external storage and the
 * package list. A list read under two names is one list (images/imageItems, videos/items, and the
 * result screen's sections: summaryItems = docs, detailItems = downloadItems, thirdItems = apps).
 */
public class AppDataHolder {
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm", "flv", "wmv", "m4v");
    private static final List<String> AUDIO_TYPES = Arrays.asList("mp3", "wav", "ogg", "flac", "aac", "m4a", "wma", "amr", "mid");
    private static final List<String> DOC_TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "odt", "ods", "odp");
    private static final AppDataHolder INSTANCE = new AppDataHolder();

    public final List<ImageItem> images = new ArrayList<>();
    /**
     * The same list object, not a copy, so clearing images clears this too.
     */
    public final List<ImageItem> imageItems = images;
    public final List<ImageItem> videos = new ArrayList<>();
    public final List<ImageItem> items = videos;
    public final List<ImageItem> musicList = new ArrayList<>();
    public final List<DownloadItem> docs = new ArrayList<>();
    public final List<DownloadItem> downloadItems = new ArrayList<>();
    /** apk files found on storage. */
    public final List<FileEntry> fileItems = new ArrayList<>();
    /** Installed third-party apps; each item's path is its apk. */
    public final List<DownloadItem> apps = new ArrayList<>();
    /**
     * Filled outside this class; load and reset empty it.
     */
    public final List<DownloadItem> selectedApps = new ArrayList<>();
    public final List<DownloadItem> summaryItems = docs;
    public final List<DownloadItem> detailItems = downloadItems;
    public final List<DownloadItem> thirdItems = apps;
    /** The result screen's section texts: the first document's and the first download's name. */
    public String summaryTitle;
    public String detailTitle;

    public static AppDataHolder getInstance() {
        return INSTANCE;
    }

    /** Reads storage and the package list afresh into the lists. */
    public synchronized void load() {
        // Clearing first keeps repeated loads from duplicating entries.
        clear();
        File root = Environment.getExternalStorageDirectory();
        // The Download folder is resolved once and passed down so each file can be checked against
        // it.
        walk(root, new File(root, Environment.DIRECTORY_DOWNLOADS));
        Context context = AppContext.get();
        PackageManager pm = context.getPackageManager();
        // Flag 0 fetches basic info only, and the check keeps apps without FLAG_SYSTEM.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(new DownloadItem(info.loadIcon(pm), info.loadLabel(pm).toString(), info.sourceDir, info.packageName));
            }
        }
        // An empty string, not null, when the list is empty, so callers can show it directly.
        summaryTitle = docs.isEmpty() ? "" : docs.get(0).getName();
        detailTitle = downloadItems.isEmpty() ? "" : downloadItems.get(0).getName();
    }

    /**
     * Drops everything held, selections included, and loads again, so each screen opened after the
     * main screen starts sees what storage holds now.
     */
    public void reset() {
        // Behaves exactly like load, which clears everything before reading.
        load();
    }

    private void clear() {
        images.clear();
        videos.clear();
        musicList.clear();
        docs.clear();
        downloadItems.clear();
        fileItems.clear();
        apps.clear();
        selectedApps.clear();
    }

    /** Files of a folder come before its subfolders, in name order, so each folder's files stay together. */
    private void walk(File dir, File downloadDir) {
        File[] children = dir.listFiles();
        // listFiles returns null for an unreadable folder or an I/O error, and such a folder is
        // skipped silently.
        if (children == null) {
            return;
        }
        // File's natural order compares full paths, so siblings sort by name.
        Arrays.sort(children);
        for (File file : children) {
            // Names starting with a dot are skipped, both for files here and for whole folders
            // below.
            if (file.isFile() && !file.getName().startsWith(".")) {
                classify(file, downloadDir);
            }
        }
        for (File file : children) {
            if (file.isDirectory() && !file.getName().startsWith(".")) {
                walk(file, downloadDir);
            }
        }
    }

    private void classify(File file, File downloadDir) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot, lowercased: "Photo.JPG" gives "jpg" and lands in
        // images, while "README" gives "" and matches nothing.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        // The chain puts a file into at most one type list, and other extensions are ignored here.
        if (IMAGE_TYPES.contains(ext)) {
            images.add(new ImageItem(file.getPath()));
        } else if (VIDEO_TYPES.contains(ext)) {
            videos.add(new ImageItem(file.getPath()));
        } else if (AUDIO_TYPES.contains(ext)) {
            musicList.add(new ImageItem(file.getPath()));
        } else if (DOC_TYPES.contains(ext)) {
            docs.add(new DownloadItem(file));
        } else if (ext.equals("apk")) {
            fileItems.add(new FileEntry(file));
        }
        // Checked apart from the type, so a pdf in Download is in both docs and downloadItems. The
        // trailing separator keeps a sibling such as "Download2" from matching, while files in
        // Download's subfolders do match.
        if (file.getPath().startsWith(downloadDir.getPath() + File.separator)) {
            downloadItems.add(new DownloadItem(file));
        }
    }

    public int getImageCount() {
        return images.size();
    }

    public int getVideoCount() {
        return videos.size();
    }

    public int getAudioCount() {
        return musicList.size();
    }

    public int getDocumentCount() {
        return docs.size();
    }

    /** Apps to send: the installed apps, each sent as its apk. */
    public int getApkCount() {
        return apps.size();
    }
}
