/*
 * A service that, on every start, launches the splash screen in a fresh task and then stops
 * itself.
 */
package com.evrabex.epaper.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evrabex.epaper.splash.SplashActivity;

/**
 * Started by a tapped notification: restarts the app from its splash screen.
 */
public class RestartActivityBR extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent splash = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a service; CLEAR_TASK empties the existing
        // task first, so back leaves the app.
        splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splash);
        // Stops only if no later start request is pending; START_NOT_STICKY keeps the system from
        // restarting it.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
