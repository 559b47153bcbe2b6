/*
 * Receives Firebase Cloud Messaging tokens and messages. It stores the token under "fcm_token" in
 * the same "push" preferences file that PushService uses, and hands each message with text to
 * PushService.showMessage for display.
 */
package ru.rallalin.app;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/** FCM (Firebase): токен и входящие пуши. */
public class FcmService extends FirebaseMessagingService {

    /** Сохраняем FCM-токен в отдельный ключ файла "push". */
    static void saveToken(Context c, String token) {
        c.getSharedPreferences("push", MODE_PRIVATE).edit().putString("fcm_token", token).apply();
    }

    /** Firebase перевыпустил токен — сохраняем. */
    @Override
    public void onNewToken(String token) {
        saveToken(this, token);
    }

    /** Пуш пришёл: берём title/body (из data-ключей или поля notification) и показываем. */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification n = message.getNotification();
        Map<String, String> data = message.getData();

        // If a notification block exists, its title is used even when null. The data body fills in
        // when the block has no body: a notification with only a title plus data body "hi" shows "hi".
        String title = n != null ? n.getTitle() : data.get("title");
        String body = n != null && n.getBody() != null ? n.getBody() : data.get("body");
        if (title == null || title.isEmpty()) title = "Выбирайка";
        if (body == null || body.isEmpty()) return;

        PushService.showMessage(this, title, body, data.get("url"));
    }
}
