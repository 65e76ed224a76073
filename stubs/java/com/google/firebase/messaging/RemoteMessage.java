/*
 * Stand-in for the Firebase Cloud Messaging class of the same name, which is not served in the
 * version this app calls: only the members the app calls.
 * A message is built from the extras of the intent that delivers it; "gcm.notification.title"
 * and "gcm.notification.body" make its notification payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /**
     * Null for a data-only message.
     */
    public Notification getNotification() {
        if (data.getString("gcm.notification.title") == null && data.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(data.getString("gcm.notification.title"), data.getString("gcm.notification.body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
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
}
