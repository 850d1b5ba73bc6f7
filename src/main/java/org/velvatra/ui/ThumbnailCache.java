/*
 * Wraps one LruCache keyed by path and shares it through getInstance.
 */
package org.velvatra.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Thumbnails by file path, kept in memory up to an eighth of the heap; the least used go first.
 */
public class ThumbnailCache {
    private static final ThumbnailCache INSTANCE = new ThumbnailCache();
    /**
     * The limit and sizeOf are both in bytes. With a 256 MB heap the limit is 32 MB, so about
     * eight 1000x1000 ARGB_8888 bitmaps (4,000,000 bytes each) fit before the least recently used
     * one is dropped.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ThumbnailCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String path) {
        return cache.get(path);
    }

    public void put(String path, Bitmap bitmap) {
        cache.put(path, bitmap);
    }
}
