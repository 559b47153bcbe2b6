package ru.rallalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String loadedUrl(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("answers"));
        return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void tappedNotificationOpensItsUrl() {
        PushService.showMessage(RuntimeEnvironment.getApplication(), "Заявка", "Ответ", "https://example.org/o/7");
        Intent tap = shadowOf(PushServiceTest.posted().get(0).contentIntent).getSavedIntent();

        assertEquals("https://example.org/o/7", loadedUrl(tap));
    }

    @Test
    public void launcherStartLoadsNothing() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ru.rallalin.app");

        assertNull(loadedUrl(launch));
    }
}
