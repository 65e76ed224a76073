package com.evrabex.epaper;

import android.os.Looper;

import com.evrabex.epaper.database.AppDatabase;
import com.evrabex.epaper.retrofit.ApiClient;

import org.junit.After;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stub API server, as a fresh process of the app would.
 */
public abstract class AppTest {

    protected static final StubApiServer server = startServer();

    private static StubApiServer startServer() {
        try {
            StubApiServer server = StubApiServer.start(0, "stubs/server/api-data.json");
            System.setProperty("epaper.api.url", server.url());
            System.setProperty("epaper.ads.url", server.url());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, while the network threads answer.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Drops what one test's app process left in static fields.
     */
    @After
    public void endProcess() throws Exception {
        server.load("stubs/server/api-data.json");
        reset(ApiClient.class, "retrofit");
        reset(ApiClient.class, "retrofitForAdNetwork");
        Field db = AppDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) ((AppDatabase) db.get(null)).close();
        db.set(null, null);
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
