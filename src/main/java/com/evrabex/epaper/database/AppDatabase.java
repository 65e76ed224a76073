/*
 * Holds the single Room database, named epaper-db, with the ad_model table; it is built on the
 * first request and reused afterwards.
 */
package com.evrabex.epaper.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's one database; HomeTabActivity reads it on the main thread, so that is allowed.
 */
@Database(entities = {AdModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Built from the application context, so it outlives whichever screen first asked for it.
    private static AppDatabase instance;

    public abstract AdModelDao adModelDao();

    // synchronized so two threads asking at once cannot build two database objects.
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "epaper-db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
