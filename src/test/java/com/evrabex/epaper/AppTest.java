package com.evrabex.epaper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrabex.epaper.database.AppDatabase;
import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.splash.SubCategory;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
     * An edition as the home screen hands it on: from the categories answer, stamped with its
     * category.
     */
    protected static Intent editionIntent(Class<?> screen, String seriesId, String title) {
        SubCategory edition = new SubCategory();
        edition.setId(seriesId + "-20261216");
        edition.setCategoryId(seriesId);
        edition.setTitle(title);
        edition.setDate("2026-12-16");
        edition.setcatId("1");
        edition.setCatTitle("City editions");
        return new Intent().setClassName("com.currentcrime.epaper", screen.getName()).putExtra("key_subcategory", edition);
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
     * Gives the stub server time to answer a call whose answer changes nothing that shows.
     */
    protected static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> true);
    }

    /**
     * The texts of every shown TextView under root, in layout order.
     */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return texts;
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Each row of a list as its adapter binds it: the texts of the row joined by " | ".
     */
    @SuppressWarnings("unchecked")
    protected static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(String.join(" | ", texts(holder.itemView)));
        }
        return rows;
    }

    /**
     * The texts of every dialog shown so far, one string per dialog.
     */
    protected static List<String> dialogs() {
        List<String> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialogs.add(String.join(" | ", texts(dialog.getWindow().getDecorView())));
        }
        return dialogs;
    }

    /**
     * Drops what one test's app process left in static fields.
     */
    @After
    public void endProcess() throws Exception {
        ShadowLooper.idleMainLooper();
        server.load("stubs/server/api-data.json");
        reset(ApiClient.class, "retrofit");
        reset(ApiClient.class, "retrofitForAdNetwork");
        reset(ApiClient.class, "cache");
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
