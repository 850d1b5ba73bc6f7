/*
 * Lets other apps view local files. mimeOf guesses the type from the extension, canOpen checks
 * that some activity accepts a view request of that type, and open sends the view intent with a
 * content URI from uriFor.
 */
package org.velvatra.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Hands a file to another app to view. Files leave the app as content URIs of the app's
 * FileProvider (authority: package name + ".fileprovider").
 */
public class FileOpener {

    /** The file's MIME type by its extension, or null when unknown. */
    static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is lowercased with Locale.US so the match does not depend on the device
        // language. "Report.PDF" gives "pdf", and a name without a dot gives null.
        return dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
    }

    static Uri uriFor(Context context, File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** True when the file exists and an installed app views files of its type. */
    public static boolean canOpen(File file) {
        String mime = mimeOf(file);
        if (!file.isFile() || mime == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mime);
        return !AppContext.get().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void open(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, file), mimeOf(file));
        // NEW_TASK lets a context that is not an activity start the viewer. The read grant lets
        // the viewer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
