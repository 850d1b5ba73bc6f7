/*
 * Success hook, called synchronously on the thread that ran RequestSender.post.
 */
package org.velvatra.ui;

/**
 * Told by RequestSender when the server accepted a request. A failed request does not reach it:
 * RequestSender.post throws instead.
 */
public abstract class RequestCallback {
    public abstract void onSuccess();
}
