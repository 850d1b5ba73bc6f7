/*
 * Holds only string constants and no behaviour: store and web links, a privacy page link, a font
 * asset path, an ad unit name, intent extra names and preference keys.
 */
package org.velvatra.ui;

/**
 * Names shared between screens: intent extras (one per value, used by sender and reader alike),
 * preference keys, URIs and asset paths.
 */
public class IntentExtras {
    /**
     * Ends in "id=", so a caller must append an id to get a complete URI; WEB_URI below follows
     * the same pattern.
     */
    public static final String MARKET_URI = "market://details?id=";
    public static final String WEB_URI = "https://play.google.com/store/apps/details?id=";
    public static final String PACKAGE_PREFIX = "package:";
    public static final String PRIVACY_PAGE = "https://www.example.com/privacy";
    public static final String FONT_PATH = "fonts/DejaVuSans.ttf";
    public static final String AD_UNIT_RESULT = "result_native";

    /**
     * Each value is a lookup key, so changing it on one side only would make the reader find
     * nothing.
     */
    public static final String EXTRA_SCAN_PATH = "extra_scan_path";
    public static final String EXTRA_KEYWORD = "extra_keyword";
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";
    public static final String VIDEO_PATH = "video_path";
    public static final String VIDEO_TITLE = "video_title";
    public static final String EXTRA_SELECTED_FILES = "extra_selected_files";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_FILES = "extra_files";
    public static final String EXTRA_SUMMARY_TITLE = "extra_summary_title";
    public static final String EXTRA_DETAIL_TITLE = "extra_detail_title";
    public static final String EXTRA_HAS_IMAGE = "extra_has_image";

    /**
     * Changing either value leaves settings stored under the old key unreachable.
     */
    public static final String KEY_AUTO_CLEAN = "auto_clean";
    public static final String KEY_LAST_CLEAN = "last_clean";
}
