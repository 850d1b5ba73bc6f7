/*
 * Helpers over a label-to-path LinkedHashMap whose insertion order is the order the player lists
 * qualities.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A video's qualities, kept as label to path in the order the player offers them.
 */
public class QualityUtils {

    /** A frame size's label: its shorter side, as in "720p"; "Original" when the size is unknown. */
    public static String labelFor(int height, int width) {
        // e.g. 1080 by 1920 gives "1080p"; a zero or negative side gives the Original string.
        int side = Math.min(height, width);
        return side > 0 ? side + "p" : AppContext.get().getString(R.string.video_original);
    }

    /**
     * Index i of getLabel and getSource is the same entry, since both copy the map in insertion
     * order; an index outside the map throws.
     */
    public static String getLabel(LinkedHashMap<String, String> sources, int index) {
        return new ArrayList<>(sources.keySet()).get(index);
    }

    public static String getSource(LinkedHashMap<String, String> sources, int index) {
        return new ArrayList<>(sources.values()).get(index);
    }
}
