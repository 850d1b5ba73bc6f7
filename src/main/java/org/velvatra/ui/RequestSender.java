/*
 * One blocking call: post builds the target URL, sends the Feedback's JSON with the package name
 * in an X-Package header, and calls the callback only for a 2xx answer; every other outcome leaves
 * as an exception, and the connection is closed in all cases.
 */
package org.velvatra.ui;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a Feedback as JSON over HTTP and waits for the answer, so it must run off the main thread.
 * When the system property "feedback.server" is set (e.g. "http://localhost:8080"), the request
 * goes to that server instead, at the same path; stubs/ holds a server that takes it.
 */
public class RequestSender {
    public static final String SERVER_PROPERTY = "feedback.server";

    public static void post(Context context, String address, Feedback feedback, RequestCallback callback) throws Exception {
        URL url = new URL(address);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            // Only scheme, host and port come from the override; getFile keeps the address's path
            // and its query string too.
            url = new URL(new URL(server), url.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Both connecting and reading give up after 15 seconds, which surfaces as an exception
            // from post.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-Package", context.getPackageName());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(feedback.toJson().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Integer division groups codes by hundred: 200 and 204 pass, 301 or 404 throw.
            if (code / 100 != 2) {
                throw new IOException("Feedback server answered " + code);
            }
            callback.onSuccess();
        } finally {
            connection.disconnect();
        }
    }
}
