/*
 * Holds the three feedback fields, which cannot change after construction. FeedbackBuilder calls
 * the package-private constructor, and toJson produces the text that RequestSender sends.
 */
package org.velvatra.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One feedback message as the feedback server takes it: a title, the text and the sender's email.
 * Built by FeedbackBuilder and posted by RequestSender.
 */
public class Feedback {
    final String title;
    final String content;
    final String email;

    Feedback(String title, String content, String email) {
        this.title = title;
        this.content = content;
        this.email = email;
    }

    /**
     * The request body: {"title": ..., "content": ..., "email": ...}.
     */
    public String toJson() throws JSONException {
        // org.json's put drops a key whose value is null, so a null field is left out of the body
        // rather than sent as null.
        return new JSONObject().put("title", title).put("content", content).put("email", email).toString();
    }
}
