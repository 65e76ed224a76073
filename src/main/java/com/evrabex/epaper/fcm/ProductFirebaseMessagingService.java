/*
 * Turns incoming FCM messages that carry a notification payload into a system notification with
 * title, body and the default sound. The notification's content intent is a PendingIntent built
 * with getService for RestartActivityBR.
 */
package com.evrabex.epaper.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrabex.epaper.R;
import com.evrabex.epaper.utils.MyLog;

public class ProductFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = "FCM";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Data-only messages have no notification part, so they are ignored here and show nothing.
        if (message.getNotification() == null) return;
        String title = message.getNotification().getTitle();
        String msg = message.getNotification().getBody();

        sendNotification(title, msg);
    }

    private void sendNotification(String title, String messageBody) {
        MyLog.e(TAG, "messageBody " + messageBody);
        Intent intent = new Intent(this, RestartActivityBR.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced on each call.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // BigTextStyle lets a long body expand beyond the single line that setContentText shows,
        // and auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking a new one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
