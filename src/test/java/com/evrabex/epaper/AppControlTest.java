/*
 * Robolectric tests of app-wide behaviour run against the stub server: analytics hits read back
 * from the "GAv4" log tag, the foreground flag across activity lifecycles, the remote-config
 * defaults after a failed fetch, the exception hit for a missing native ad, the offline error
 * toast, and the single response cache shared by both API clients.
 */
package com.evrabex.epaper;

import android.net.ConnectivityManager;
import android.content.Context;

import com.evrabex.epaper.AdsUtil.FBAdViewHolder;
import com.evrabex.epaper.constants.Constants;
import com.evrabex.epaper.firebase.FirebaseRemoteConfigUtil;
import com.evrabex.epaper.home.HomeTabActivity;
import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.settings.SettingsActivity;
import com.evrabex.epaper.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppControlTest extends AppTest {

    private static List<String> hits() {
        // Each logged message is one hit in parameter form, so its fields are checked as
        // "&name=value" substrings.
        return ShadowLog.getLogsForTag("GAv4").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void screenViewsAreSentForEveryScreenButTheSplash() {
        // The splash adds no hit; the one hit counted comes from the home screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(HomeTabActivity.class).setup();
        assertEquals(1, hits().size());
        assertTrue(hits().get(0).contains("&cd=HomeTabScreen"));
        assertTrue(hits().get(0).contains("&t=screenview"));
        assertTrue(hits().get(0).contains("&tid=UA-00000000-0"));
    }

    @Test
    public void foregroundFlagFollowsTheLastResumedActivity() {
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class).setup();
        assertTrue(AppControl.isInForeground);
        home.pause();
        assertFalse(AppControl.isInForeground);
        // Settings is resumed before home is destroyed, so the flag stays true; it follows
        // whichever activity resumed last.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        home.stop().destroy();
        assertTrue(AppControl.isInForeground);
        settings.pause().stop().destroy();
        assertFalse(AppControl.isInForeground);
    }

    @Test
    public void remoteConfigServesTheDefaultsAfterTheFailedFetch() {
        // The fetch fails against the stub, and the test waits for that log line before it reads
        // values.
        waitFor(() -> ShadowLog.getLogsForTag("FirebaseRemoteConfigUtil").stream()
                .anyMatch(log -> log.msg.equals("remote config on failure")));
        assertEquals("5", FirebaseRemoteConfigUtil.getDetailFor("native_ad_request_count"));
        assertEquals("[]", FirebaseRemoteConfigUtil.getDetailFor("native_ad_details_list"));
    }

    @Test
    public void aMissingAdIsReportedAsAnExceptionHit() {
        AppControl app = AppControl.getInstance();
        // Binding a null ad sends the exception hit checked below.
        new FBAdViewHolder(android.view.LayoutInflater.from(app).inflate(R.layout.fb_ad_layout, null)).setAdData(app, null);
        assertTrue(hits().get(0).contains("&exd=FBAdViewHolder > setAdData() : nativeAd == null || !nativeAd.isAdLoaded()"));
        assertTrue(hits().get(0).contains("&t=exception"));
    }

    @Test
    public void offlineCallsShowTheNetworkError() {
        ConnectivityManager manager = (ConnectivityManager) AppControl.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utils.isNetworkAvailable gives false; the expected toast is the
        // text getErrorMessage returns for a NoConnectivityException.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(HomeTabActivity.class).setup();
        waitFor(() -> Constants.NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsAndAdNetworkClientsShareOneResponseCache() {
        // assertSame checks that both clients hold the very same Cache object, not two equal ones.
        assertSame(((OkHttpClient) ApiClient.getClient().callFactory()).cache(),
                ((OkHttpClient) ApiClient.getClientForAdNetwork().callFactory()).cache());
    }
}
