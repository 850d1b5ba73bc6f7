/*
 * Static helpers with no state. Ordering is delegated to ImageSorter, and thumbnails come from
 * ThumbnailUtils at MINI_KIND size. The resolution is read from the file's metadata by a
 * MediaMetadataRetriever, which is released on every way out of the method.
 */
package org.velvatra.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.IOException;
import java.util.List;

/**
 * Helpers of the video screens: the grid's order, a video's thumbnail and its frame size.
 */
public class VideoUtils {

    /** Orders videos as the image grid orders images, so the videos of one folder stand together. */
    public static void prepareItems(List<ImageItem> items) {
        ImageSorter.sort(items);
    }

    /** A small frame of the video, or null when none can be read. */
    public static Bitmap createThumbnail(ImageItem item) {
        return ThumbnailUtils.createVideoThumbnail(item.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** The frame size as "height x width" ("1080x1920"), or "" when the file tells none. */
    public static String getResolution(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException, a RuntimeException, for a path it
            // cannot open, so an unreadable file ends in the catch and gives an empty string.
            retriever.setDataSource(path);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            return height == null || width == null ? "" : height + "x" + width;
        } catch (RuntimeException e) {
            return "";
        } finally {
            // The release sits in finally, so the retriever is freed after both a normal return
            // and a caught exception.
            try {
                retriever.release();
            } catch (IOException e) {
                // Nothing is left to free.
            }
        }
    }
}
