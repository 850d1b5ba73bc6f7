package org.velvatra.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Offers files to other apps through the system's share chooser. Callers pass each file's path
 * as a Uri; the path is taken whole (a '#' or '%' in a name stays as it is) and leaves the app as a
 * FileProvider content URI.
 */
public class ShareHelper {

    public static void share(List<Uri> uris) {
        send(uris, "*/*");
    }

    public static void shareImages(List<Uri> uris) {
        send(uris, "image/*");
    }

    private static void send(List<Uri> uris, String type) {
        Context context = AppContext.get();
        ArrayList<Uri> streams = new ArrayList<>();
        for (Uri uri : uris) {
            // A Uri with no scheme is treated as a path: its whole text becomes a File, which
            // FileOpener.uriFor turns into the shared URI. A Uri that has a scheme is passed on
            // unchanged.
            streams.add(uri.getScheme() == null ? FileOpener.uriFor(context, new File(uri.toString())) : uri);
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(type);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        // Needed because the chooser is started from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
