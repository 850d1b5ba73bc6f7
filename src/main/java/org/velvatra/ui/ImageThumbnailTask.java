/*
 * Background job that loads a thumbnail for one image path and stores it in ThumbnailCache under
 * that path. A null result leaves the cache unchanged, so the next bind of the path starts another
 * load.
 */
package org.velvatra.ui;

import android.graphics.Bitmap;

class ImageThumbnailTask implements Runnable {
    final ImageGridAdapter adapter;
    final ImageItem item;

    ImageThumbnailTask(ImageGridAdapter imageadapter, ImageItem imageitem) {
        adapter = imageadapter;
        item = imageitem;
    }

    @Override
    public void run() {
        Bitmap bitmap = ImageSorter.loadThumbnail(item.getPath());
        if (bitmap != null) {
            ThumbnailCache.getInstance().put(item.getPath(), bitmap);
        }
    }
}
