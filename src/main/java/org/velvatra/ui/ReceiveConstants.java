/*
 * Shared pairing values; ReceiveHelper.isOpened tells this app's hotspot from others only by
 * NAME_PREFIX, so changing it changes which hotspots count.
 */
package org.velvatra.ui;

/**
 * What both ends of a transfer agree on: the receiver's network name starts with NAME_PREFIX,
 * is joined with PASSWORD, and takes files on PORT.
 */
public class ReceiveConstants {
    /** Ten characters long: SendFilesActivity shows a network's name without its first ten. */
    public static final String NAME_PREFIX = "FileShare_";

    public static final String PASSWORD = "fileshare2024";

    public static final int PORT = 8632;
}
