/*
 * Handles the RuStore push client's callbacks. It saves the token, records errors, and turns
 * incoming messages into system notifications, leaving diagnostic traces in the shared "push"
 * preferences file. showMessage is static so FcmService can reuse it: it creates the channel on
 * Android 8+, builds a tap intent to MainActivity with an optional url, and posts the
 * notification. Every preference write uses apply(), so writes are asynchronous and the last one
 * per key wins.
 */
package ru.rallalin.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import java.util.List;
import java.util.Map;

import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException;
import ru.rustore.sdk.pushclient.messaging.model.Notification;
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage;
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService;

/** RuStore push: токен, ошибки и входящие сообщения. */
public class PushService extends RuStoreMessagingService {

    /**
     * FcmService writes to the same file under a separate key, so both tokens coexist here.
     */
    static final String PREFS = "push";
    static final String KEY = "token";
    // Диагностика: когда и что пришло / показалось / упало.
    static final String LAST = "last_message";
    static final String ERROR = "last_error";
    static final String SHOWN = "last_shown";

    private static final String CHANNEL = "answers";

    @Override
    public void onNewToken(String token) {
        saveToken(this, token);
    }

    static void saveToken(Context c, String token) {
        c.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY, token).apply();
    }

    @Override
    public void onError(List<? extends RuStorePushClientException> errors) {
        // Fail-open: глотаем и запоминаем, чтобы было видно в диагностике, а не падать.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(ERROR, String.valueOf(errors)).apply();
    }

    /**
     * The receive timestamp is written before any parsing, so a message that is later dropped or
     * fails to show still leaves a trace.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Запомнить, что пуш вообще получен — самое первое, чтобы быть уверенным.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putLong(LAST, System.currentTimeMillis()).apply();

        // Достать заголовок/текст из обоих источников (notification-блок или data-ключи).
        Notification n = message.getNotification();
        String title = "Выбирайка";
        String body = "";
        if (n != null) {
            if (n.getTitle() != null) title = n.getTitle();
            if (n.getBody() != null) body = n.getBody();
        }
        Map<String, String> data = message.getData();
        if (data != null) {
            // The data title applies only when there is no notification block. The data body fills
            // in whenever the notification body was missing or empty. For example, notification
            // title "A" with data body "B" shows "A" and "B".
            if (data.get("title") != null && n == null) title = data.get("title");
            if (body.isEmpty() && data.get("body") != null) body = data.get("body");
        }
        // A message with no text is recorded in SHOWN and never displayed.
        if (body.isEmpty()) { note("пришло без текста"); return; }

        // Показать и запомнить результат.
        try {
            // Any throwable from showMessage is caught and stored as text in SHOWN, so it never
            // escapes this callback.
            showMessage(this, title, body, data != null ? data.get("url") : null);
            note("показано");
        } catch (Throwable e) {
            note("не показано: " + e);
        }
    }

    private void note(String s) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(SHOWN, s).apply();
    }

    /** Убеждаемся, что канал существует (на Android 8+). */
    static void ensureChannel(Context c) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        // showMessage creates the same channel id under a different name. For an existing id, the
        // system keeps its importance and only updates fields such as the name.
        NotificationChannel ch = new NotificationChannel(
                CHANNEL, "Заявки и ответы", NotificationManager.IMPORTANCE_HIGH);
        ch.setShowBadge(true);
        nm.createNotificationChannel(ch);
    }

    /** Показать обычное уведомление в шторке. */
    static void showMessage(Context c, String title, String body) {
        showMessage(c, title, body, null);
    }

    /** С deep-link: тап по уведомлению откроет MainActivity с extra url. */
    static void showMessage(Context c, String title, String body, String url) {
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;

        android.app.Notification.Builder b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Канал создаём здесь (идемпотентно).
            nm.createNotificationChannel(new NotificationChannel(
                    CHANNEL, "Ответы по заявкам", NotificationManager.IMPORTANCE_HIGH));
            b = new android.app.Notification.Builder(c, CHANNEL);
        } else {
            b = new android.app.Notification.Builder(c);
        }

        // Тап → открыть MainActivity; url кладём extra.
        Intent open = new Intent(c, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra is attached only for a non-empty url.
        if (url != null && !url.isEmpty()) open.putExtra("url", url);
        // The request code is the url's hashCode, so distinct urls usually get separate
        // PendingIntents. All url-less taps share code 0, and FLAG_UPDATE_CURRENT makes them carry
        // the latest extras.
        PendingIntent pi = PendingIntent.getActivity(c, url != null ? url.hashCode() : 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        b.setDefaults(android.app.Notification.DEFAULT_ALL)   // звук + вибрация системы
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(Color.parseColor("#2f958a"))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new android.app.Notification.BigTextStyle().bigText(body))
                .setContentIntent(pi)
                .setAutoCancel(true);                          // исчезает после тапа

        // The id is the current milliseconds modulo Integer.MAX_VALUE. It fits in an int, and each
        // call usually posts a new notification instead of replacing the previous one.
        nm.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), b.build());
    }
}
