/*
 * Stand-in for RuStore's push SDK, which no registry here serves: a message's notification block.
 */
package ru.rustore.sdk.pushclient.messaging.model;

public final class Notification {
    private final String title;
    private final String body;

    public Notification(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
