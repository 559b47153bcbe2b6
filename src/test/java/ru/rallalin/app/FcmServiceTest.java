package ru.rallalin.app;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    private final FcmService service = Robolectric.setupService(FcmService.class);

    /** A message as the Firebase library builds it: gcm.n.* keys are the notification block. */
    private static RemoteMessage message(String title, String body, String dataBody) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        if (body != null) b.putString("gcm.n.body", body);
        b.putString("body", dataBody);
        return new RemoteMessage(b);
    }

    @Test
    public void tokenIsStoredBesideTheRuStoreToken() {
        Robolectric.setupService(PushService.class).onNewToken("ru-token");
        service.onNewToken("fcm-token");

        assertEquals("fcm-token", PushServiceTest.prefs().getString("fcm_token", null));
        assertEquals("ru-token", PushServiceTest.prefs().getString("token", null));
    }

    @Test
    public void messageIsPosted() {
        service.onMessageReceived(message("Заявка", "Ответ получен", null));

        assertEquals(1, PushServiceTest.posted().size());
        assertEquals("Заявка|Ответ получен", PushServiceTest.text(PushServiceTest.posted().get(0)));
    }

    @Test
    public void notificationWithoutBodyTakesTheDataBody() {
        service.onMessageReceived(message("Заявка", null, "hi"));

        assertEquals(1, PushServiceTest.posted().size());
        assertEquals("Заявка|hi", PushServiceTest.text(PushServiceTest.posted().get(0)));
    }
}
