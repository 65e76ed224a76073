/*
 * Base activity that reports one Google Analytics screen view per onCreate, using the name each
 * subclass returns from getScreenName.
 */
package com.evrabex.epaper.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.utils.MyLog;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the application class to be AppControl; any other Application throws
        // ClassCastException. The screen name is set on the tracker before send, so the hit
        // carries it.
        Tracker tracker = ((AppControl) getApplication()).getDefaultTracker();
        String name = getScreenName();
        MyLog.i("G_A", "Setting screen name: " + name);

        tracker.setScreenName(name);

        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    protected abstract String getScreenName();


}
