package com.evrabex.epaper.AdsUtil;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to BannerAdLayout. ON_RESUME, ON_PAUSE and ON_DESTROY call the methods
 * of the same name, and all other events are ignored.
 */
public class BannerAdLayout_LifecycleAdapter
    implements GeneratedAdapter
{

    BannerAdLayout_LifecycleAdapter(BannerAdLayout receiver)
    {
        mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger)
    {
        byte hasLogger;
        if (logger != null)
        {
            hasLogger = 1;
        } else
        {
            hasLogger = 0;
        }
        // The receiver has no ON_ANY handler, so the onAny pass does nothing.
        if (onAny)
        {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME)
        {
            boolean approvedResume;
            if (hasLogger == 0)
            {
                approvedResume = true;
            } else
            {
                // When a logger is present, the method runs only if approveCall allows that name
                // for this event.
                approvedResume = logger.approveCall("onResume", 1);
            }
            if (approvedResume)
            {
                mReceiver.onResume();
            }
        } else
        if (event == Lifecycle.Event.ON_PAUSE)
        {
            boolean approvedPause;
            if (hasLogger == 0)
            {
                approvedPause = true;
            } else
            {
                approvedPause = logger.approveCall("onPause", 1);
            }
            if (approvedPause)
            {
                mReceiver.onPause();
            }
        } else
        if (event == Lifecycle.Event.ON_DESTROY)
        {
            boolean approvedDestroy;
            if (hasLogger == 0)
            {
                approvedDestroy = true;
            } else
            {
                approvedDestroy = logger.approveCall("onDestroy", 1);
            }
            if (approvedDestroy)
            {
                mReceiver.onDestroy();
                return;
            }
        }
        return;
    }

    final BannerAdLayout mReceiver;
}
