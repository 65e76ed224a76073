/*
 * Stand-in for the Google Analytics SDK class of the same name, which is not served in the
 * version this app calls: only the members the app calls.
 * There is no analytics server: each hit is written to the log under the tag "GAv4", as the
 * real SDK's debug logging does.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> fields = new HashMap<>();

    Tracker(Context context, int configResId) {
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    fields.put("&tid", parser.nextText());
                }
            }
        } catch (Exception e) {
            Log.w("GAv4", "Tracker configuration not read", e);
        }
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        Log.i("GAv4", "Hit " + all);
    }
}
