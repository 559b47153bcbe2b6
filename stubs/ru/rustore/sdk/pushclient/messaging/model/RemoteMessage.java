/*
 * Stand-in for RuStore's push SDK, which no registry here serves: an incoming message, its data
 * keys and its optional notification block.
 */
package ru.rustore.sdk.pushclient.messaging.model;

import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
