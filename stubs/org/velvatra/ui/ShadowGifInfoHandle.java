// Stand-in (stubs/): ShadowGifInfoHandle, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in for the GIF library's native decoder (pl.droidsonroids.gif.GifInfoHandle), whose Android
 * native library cannot load on the JVM. Robolectric puts it in place for every run
 * (src/test/resources/robolectric.properties). A GIF opened from a resource reports the width and
 * height its file's header gives; no frame is decoded, so the drawable keeps its first, blank frame.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private int width;
    private int height;

    /** Loads no native library. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Reads the header: the signature (6 bytes), then the logical screen's width and height, 2 little-endian bytes each. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor gif) throws IOException {
        byte[] header = new byte[10];
        try (DataInputStream in = new DataInputStream(gif.createInputStream())) {
            in.readFully(header);
        }
        width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
        height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    /** Draws nothing and asks for no next frame. */
    @Implementation
    protected long renderFrame(Bitmap frame) {
        // The library's renderFrame decodes the current frame into the bitmap, but here the bitmap
        // is left untouched.
        return -1;
    }
}
