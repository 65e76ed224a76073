/*
 * Drives the messaging service with raw message intents and checks what the notification manager
 * holds afterwards. It then follows the notification's tap intent through RestartActivityBR to the
 * splash screen. deliver() starts the service once per message and returns every posted
 * notification. The last test opens the splash screen twice and unsubscribes twice. It uses the
 * stored All preference and the log tags as evidence that subscribe and unsubscribe each take
 * effect once.
 */
package com.evrabex.epaper.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.splash.SplashActivity;
import com.evrabex.epaper.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    private static List<Notification> deliver(Intent message) {
        // startCommand(0, 1) hands the message intent to the service as a single start, with flags
        // 0 and start id 1.
        Robolectric.buildService(ProductFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) AppControl.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far, so counts would include earlier deliveries in
        // the same test.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void notificationMessagePostsANotificationWhoseTapRestartsTheApp() {
        // The gcm.notification keys mark this as a notification message, and its title and body
        // become the notification text.
        List<Notification> posted = deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Today's edition")
                .putExtra("gcm.notification.body", "The morning paper is out"));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Today's edition", shadowOf(notification).getContentTitle());
        assertEquals("The morning paper is out", shadowOf(notification).getBigText());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // The tap target is a service pending intent, so the test starts RestartActivityBR itself
        // with the saved intent.
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        assertTrue(tap.isServiceIntent());
        Intent restart = tap.getSavedIntent();
        assertEquals(RestartActivityBR.class.getName(), restart.getComponent().getClassName());
        Robolectric.buildService(RestartActivityBR.class, restart).create().startCommand(0, 1);
        Intent splash = shadowOf(AppControl.getInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // NEW_TASK is required because the splash screen is started from a non-activity context.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // Only an edition extra is sent, with no notification keys, so nothing is posted.
        assertTrue(deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("edition", "11")).isEmpty());
    }

    @Test
    public void topicIsSubscribedOnceAndUnsubscribedOnlyWhenSubscribed() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppControl app = AppControl.getInstance();
        assertTrue(PreferenceUtils.getPreference(app, "All"));
        // Two splash launches produce a single subscriber log entry, which shows the subscription
        // ran once.
        assertEquals(1, ShadowLog.getLogsForTag("FcmTopicSubscriber").size());

        FcmTopicSubscriber.unSubscribeTopic(app, "All");
        FcmTopicSubscriber.unSubscribeTopic(app, "All");
        assertFalse(PreferenceUtils.getPreference(app, "All"));
        // Only two FirebaseMessaging logs appear: [All] after subscribing and [] after the first
        // unsubscribe. The second unsubscribe, made with the preference already false, adds
        // nothing.
        assertEquals(List.of("Topics [All]", "Topics []"),
                ShadowLog.getLogsForTag("FirebaseMessaging").stream().map(log -> log.msg).collect(java.util.stream.Collectors.toList()));
    }
}
