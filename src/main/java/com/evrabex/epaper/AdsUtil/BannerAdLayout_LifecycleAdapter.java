/*
 * Passes lifecycle events from a LifecycleOwner to a BannerAdLayout, calling its onResume, onPause
 * or onDestroy when the matching event arrives and the logger, if one is given, approves the call.
 */
package com.evrabex.epaper.AdsUtil;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BannerAdLayout_LifecycleAdapter
    implements GeneratedAdapter
{

    BannerAdLayout_LifecycleAdapter(BannerAdLayout receiver)
    {
        mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger)
    {
        boolean hasLogger = logger != null;
        // The catch-all pass dispatches nothing, so handlers run only from the pass for the
        // specific event.
        if (onAny)
        {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME)
        {
            // With a null logger every matching call goes through; otherwise approveCall decides
            // whether this handler runs.
            if (!hasLogger || logger.approveCall("onResume", 1))
            {
                mReceiver.onResume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE)
        {
            if (!hasLogger || logger.approveCall("onPause", 1))
            {
                mReceiver.onPause();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY)
        {
            if (!hasLogger || logger.approveCall("onDestroy", 1))
            {
                mReceiver.onDestroy();
            }
        }
    }

    final BannerAdLayout mReceiver;
}
