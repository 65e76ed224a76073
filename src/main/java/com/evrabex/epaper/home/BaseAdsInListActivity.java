/*
 * Base for activities that show ads inside lists. While the activity is resumed, it listens for
 * the "adload" broadcast and calls the subclass's insertAdToList. Subclasses manage isAdInserted
 * and adPositionList.
 */
package com.evrabex.epaper.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public abstract class BaseAdsInListActivity extends AppCompatActivity {
    protected BroadcastReceiver adLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            insertAdToList();
        }
    };

    protected boolean isAdInserted;
    protected List<Integer> adPositionList;

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause pair each registration with one
        // removal, so ads are only inserted while the screen is visible.
        registerReceiver(adLoadReceiver, new IntentFilter("adload"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(adLoadReceiver);
    }

    public abstract void insertAdToList();

    public abstract void prepareAdPositionList();
}
