/*
 * Static helpers for the image screen: sort groups items by folder name, and loadThumbnail decodes
 * a small bitmap in two passes.
 */
package org.velvatra.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders images so each group's images come in one unbroken run, and decodes small thumbnails.
 */
public class ImageSorter {

    /**
     * Sorts in place by group name, then by path within a group.
     */
    public static void sort(List<ImageItem> items) {
        Collections.sort(items, new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem a, ImageItem b) {
                int byGroup = String.valueOf(a.getGroupName()).compareTo(String.valueOf(b.getGroupName()));
                // Ties on folder name fall back to the path, so the result is the same however the
                // list started.
                return byGroup != 0 ? byGroup : a.getPath().compareTo(b.getPath());
            }
        });
    }

    /**
     * Decodes the file scaled down to about 60dp square; null when it is no readable image.
     */
    public static Bitmap loadThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int size = ScreenUtils.dpToPx(60.0F);
        int sample = 1;
        // The first pass read only the size. Example with size 180: a 4000x3000 image doubles
        // sample up to 16 and decodes at about 250x187. At 32 both sides would drop below 180, so
        // the loop stops.
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
