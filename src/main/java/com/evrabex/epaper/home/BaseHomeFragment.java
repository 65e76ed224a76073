/*
 * Fragment version of the list-ad base. While the fragment is resumed, it receives the "adload"
 * broadcast through its host activity and calls the subclass's insertAdToList. Subclasses keep the
 * ad state in isAdInserted and adPositionList.
 */
package com.evrabex.epaper.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public abstract class BaseHomeFragment extends Fragment {
    protected BroadcastReceiver adLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            insertAdToList();
        }
    };
    protected AppCompatActivity mContext;

    protected boolean isAdInserted;
    protected List<Integer> adPositionList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onResume and onPause both dereference mContext, so the host must be an
        // AppCompatActivity; otherwise mContext stays null.
        if (context instanceof AppCompatActivity){
            mContext = (AppCompatActivity) context;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on the activity, so onPause must unregister it on that same
        // activity.
        mContext.registerReceiver(adLoadReceiver, new IntentFilter("adload"));
    }

    @Override
    public void onPause() {
        super.onPause();
        mContext.unregisterReceiver(adLoadReceiver);
    }

    public abstract void insertAdToList();

    public abstract void prepareAdPositionList();
}
