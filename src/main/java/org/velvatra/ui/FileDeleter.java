/*
 * Removes one file by its path; the result of File.delete itself is ignored.
 */
package org.velvatra.ui;

import java.io.File;

/**
 * Deletes a file from storage and tells whether it is gone.
 */
public class FileDeleter {
    public static boolean delete(String path) {
        File file = new File(path);
        file.delete();
        // Success is judged by whether the file still exists afterwards, so a path that was
        // already missing returns true.
        return !file.exists();
    }
}
