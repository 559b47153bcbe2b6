package ru.rallalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException;
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    static List<Notification> posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /** Title and body of a posted notification, as "title|body". */
    static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private final PushService service = Robolectric.setupService(PushService.class);

    @Test
    public void tokenAndErrorsAreStored() {
        service.onNewToken("ru-token");
        service.onError(List.of(new RuStorePushClientException("no RuStore")));

        assertEquals("ru-token", prefs().getString("token", null));
        assertTrue(prefs().getString("last_error", "").contains("no RuStore"));
    }

    @Test
    public void messageIsPostedWithTitleAndBodyFromTheirSources() throws InterruptedException {
        // A notification block's title wins over the data title; the data body fills a missing body.
        service.onMessageReceived(new RemoteMessage(
                Map.of("title", "X", "body", "B", "url", "https://example.org/o/1"),
                new ru.rustore.sdk.pushclient.messaging.model.Notification("A", null)));

        Notification n = posted().get(0);
        assertEquals("A|B", text(n));
        assertEquals("answers", n.getChannelId());
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://example.org/o/1", tap.getStringExtra("url"));
        assertEquals("показано", prefs().getString("last_shown", null));
        assertTrue(prefs().getLong("last_message", 0) > 0);

        Thread.sleep(5); // notification ids come from the real clock
        // Without a notification block, the data title applies; no url, no extra.
        service.onMessageReceived(new RemoteMessage(Map.of("title", "T", "body", "C"), null));

        List<Notification> shown = posted();
        assertEquals(2, shown.size());
        Notification second = text(shown.get(0)).equals("T|C") ? shown.get(0) : shown.get(1);
        assertEquals("T|C", text(second));
        assertFalse(shadowOf(second.contentIntent).getSavedIntent().hasExtra("url"));
    }

    @Test
    public void messageWithoutTextPostsNothing() {
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new ru.rustore.sdk.pushclient.messaging.model.Notification("A", "")));

        assertEquals(0, posted().size());
        assertEquals("пришло без текста", prefs().getString("last_shown", null));
        assertTrue(prefs().getLong("last_message", 0) > 0);
    }
}
