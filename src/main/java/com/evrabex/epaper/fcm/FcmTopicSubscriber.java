/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with a stored boolean preference for
 * each topic. The topic name is also the preference key. Firebase is only contacted when the
 * stored flag shows the state would change.
 */
package com.evrabex.epaper.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evrabex.epaper.utils.MyLog;
import com.evrabex.epaper.utils.PreferenceUtils;

public class FcmTopicSubscriber {

    public static String DEFAULT_TOPIC_ALL = "All";

    public static void subscribeTopic(Context activity, String subCategory) {
        // A true flag means a repeat subscribe returns at once, without another call to Firebase.
        if (PreferenceUtils.getPreference(activity, subCategory)) return; // already subscribed
        FirebaseMessaging.getInstance().subscribeToTopic(subCategory);
        MyLog.d(FcmTopicSubscriber.class.getSimpleName(), "subscribe to topic :" + subCategory);
        // The flag is saved right after the request is issued, without waiting for the Task that
        // subscribeToTopic returns.
        PreferenceUtils.savePreference(activity, subCategory, true);
    }

    public static void unSubscribeTopic(Context activity, String subCategory) {
        if (!PreferenceUtils.getPreference(activity, subCategory))
            return; // already not subscribed
        MyLog.d(FcmTopicSubscriber.class.getSimpleName(), "unsubscribe from topic :" + subCategory);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(subCategory);
        PreferenceUtils.savePreference(activity, subCategory, false);
    }
}
