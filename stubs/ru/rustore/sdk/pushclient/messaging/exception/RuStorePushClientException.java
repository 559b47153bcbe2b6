/*
 * Stand-in for RuStore's push SDK, which no registry here serves: an error the push client reports.
 */
package ru.rustore.sdk.pushclient.messaging.exception;

public class RuStorePushClientException extends RuntimeException {
    public RuStorePushClientException(String message) {
        super(message);
    }
}
