/*
 * Robolectric tests of the ad flow against the stub API server that AppTest sets up. They cover
 * syncing ad units into the database through the splash's service, ad rows inserted into a news
 * list, native ads reloaded after impressions, and a banner that shows its screen's unit and
 * follows the activity lifecycle. advance moves the main looper's simulated clock so that delayed
 * ad work runs, and adloads counts the "adload" broadcasts the app has sent so far.
 */
package com.evrabex.epaper.AdsUtil;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrabex.epaper.AppControl;
import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.clip.ViewClipsActivity;
import com.evrabex.epaper.database.AdModel;
import com.evrabex.epaper.database.AdModelDao;
import com.evrabex.epaper.database.AppDatabase;
import com.evrabex.epaper.details.RecentNewListActivity;
import com.evrabex.epaper.home.HomeTabActivity;
import com.evrabex.epaper.splash.AdNetworkService;
import com.evrabex.epaper.splash.SplashActivity;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    private static void advance(long millis) {
        // idleFor runs every main-looper task due within the given span of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static long adloads() {
        // The shadow application records each broadcast intent, so this counts every "adload" sent
        // since the test began.
        return shadowOf(AppControl.getInstance()).getBroadcastIntents().stream()
                .filter(intent -> "adload".equals(intent.getAction())).count();
    }

    @Test
    public void splashSyncReplacesTheAdUnitsAndAFailedAnswerKeepsThem() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records started services instead of running them, so the test takes the
        // intent the splash started and runs the service by hand. Start ids 1 and 2 mark the two
        // runs.
        Intent sync = shadowOf(splash.getApplication()).getNextStartedService();
        Robolectric.buildService(AdNetworkService.class, sync).create().startCommand(0, 1);
        AdModelDao dao = AppDatabase.getAppDatabase(splash).adModelDao();
        // The stub's ad data fills six rows.
        waitFor(() -> dao.getAll().size() == 6);
        assertEquals("stub-banner-home", dao.loadAllByIds(BannerType.SCREEN_HOME).get(0).getPublisherId());

        // With the new stub data the second sync gets no usable units, and the six rows stored
        // before stay.
        server.load("src/test/resources/data/no-categories.json");
        Robolectric.buildService(AdNetworkService.class, sync).create().startCommand(0, 2);
        settle();
        assertEquals(6, dao.getAll().size());
    }

    @Test
    public void listGetsItsAdRowsWhenAdsLoadAndKeepsThemOnce() {
        RecentNewListActivity recent = Robolectric.buildActivity(RecentNewListActivity.class,
                editionIntent(RecentNewListActivity.class, "11", "Northport")).setup().get();
        RecyclerView list = recent.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter() != null);
        // Eight news rows come before any ads are added.
        assertEquals(8, list.getAdapter().getItemCount());
        // One second of simulated time lets the ads load; ad rows then sit at positions 2 and 6,
        // for 10 rows in all.
        advance(1000);
        List<String> rows = rows(list);
        assertEquals(10, rows.size());
        assertTrue(rows.get(2).startsWith("Sponsored"));
        assertTrue(rows.get(6).endsWith("Advertisement |  | An advertisement shown in the list. | Learn more"));
        // A further "adload" broadcast leaves the count at 10, so ad rows are added only once.
        recent.sendBroadcast(new Intent("adload"));
        waitFor(() -> true);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void nativeAdsReloadOnEachFifthImpression() {
        AppControl app = AppControl.getInstance();
        advance(1000);
        // Startup makes exactly one load within the first second.
        assertEquals(1, adloads());
        View view = new View(app);
        // Registering a view counts as one impression; five of them empty the ads on hand.
        for (int i = 0; i < 5; i++) {
            NativeAd ad = app.nextNativeAd();
            ad.registerViewForInteraction(view, Collections.<View>emptyList());
        }
        assertNull(app.nextNativeAd());
        // The impressions trigger a second load, and after that an ad is available again.
        advance(1000);
        assertEquals(2, adloads());
        assertNotNull(app.nextNativeAd());
        advance(1000);
        // Without new impressions no further load follows.
        assertEquals(2, adloads());
    }

    @Test
    public void bannerShowsTheScreensAdUnitAndFollowsTheLifecycle() {
        // A stored unit for the home key, so the home banner has a known id to show.
        AdModel home = new AdModel();
        home.setAdKey(BannerType.SCREEN_HOME);
        home.setPublisherId("unit-home");
        AppDatabase.getAppDatabase(AppControl.getInstance()).adModelDao().insertAll(Collections.singletonList(home));

        ActivityController<HomeTabActivity> controller = Robolectric.buildActivity(HomeTabActivity.class).setup();
        TextView banner = (TextView) ((ViewGroup) controller.get().findViewById(R.id.adView)).getChildAt(0);
        assertEquals("Ad: unit-home", banner.getText().toString());
        // Pausing marks the banner text and resuming restores it; after destroy the text is empty.
        controller.pause();
        assertEquals("Ad: unit-home (paused)", banner.getText().toString());
        controller.resume();
        assertEquals("Ad: unit-home", banner.getText().toString());
        controller.pause().stop().destroy();
        assertEquals("", banner.getText().toString());

        // The clips screen has no stored unit here, so its banner shows the fallback placement id.
        ViewClipsActivity clips = Robolectric.buildActivity(ViewClipsActivity.class).setup().get();
        assertEquals("Ad: YOUR_FB_BANNER_PLACEMENT_ID",
                ((TextView) ((ViewGroup) clips.findViewById(R.id.adView)).getChildAt(0)).getText().toString());
    }
}
