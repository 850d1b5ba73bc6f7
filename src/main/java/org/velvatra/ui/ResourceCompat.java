package org.velvatra.ui;

/**
 * ColorHelper under the name some screens use.
 */
public class ResourceCompat extends ColorHelper {
}
