/*
 * Unset fields stay empty strings, so build passes null only if a setter was given null. A later
 * call to the same setter replaces the earlier value, and each build makes a new Feedback.
 */
package org.velvatra.ui;

/**
 * Collects the fields of a Feedback one setter at a time; each setter returns this builder.
 */
public class FeedbackBuilder {
    private String title = "";
    private String content = "";
    private String email = "";

    public FeedbackBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public FeedbackBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public FeedbackBuilder setEmail(String email) {
        this.email = email;
        return this;
    }

    public Feedback build() {
        return new Feedback(title, content, email);
    }
}
