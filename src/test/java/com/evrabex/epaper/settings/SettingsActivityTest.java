/*
 * Opens settings from the home menu and walks every row in one test. It covers the about dialog,
 * clearing offline clips and the HTTP cache, the feedback mail, the push toggle, rating and
 * sharing. click() presses a row and then calls waitFor with a condition that is already true, so
 * the helper's wait runs once before the asserts.
 */
package com.evrabex.epaper.settings;

import android.content.Intent;
import android.widget.TextView;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.home.HomeTabActivity;
import com.evrabex.epaper.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTest {

    private static void click(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static Intent next(SettingsActivity settings) {
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachRowDoesItsJob() throws Exception {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        // Settings is built from the intent the menu started, so it receives whatever extras home
        // passes.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        click(settings, R.id.tv_about_us);
        assertTrue(dialogs().contains("ePaper | Version 1.3 | Ok"));

        // An empty file under files/images stands in for a saved clip, and clearing offline data
        // must delete it.
        File clip = new File(settings.getFilesDir(), "images/clip.jpg");
        clip.getParentFile().mkdirs();
        assertTrue(clip.createNewFile());
        click(settings, R.id.tv_clear_offline_data);
        assertFalse(clip.exists());
        assertEquals("Offline data cleared", ShadowToast.getTextOfLatestToast());

        // In the same way, a file under cache/http must be gone after the cache is cleared.
        File cached = new File(settings.getCacheDir(), "http/answer");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(settings, R.id.clear_cache);
        assertFalse(cached.exists());

        click(settings, R.id.send_feedback);
        // Feedback goes through a chooser that wraps a SENDTO mail intent.
        Intent email = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Feedback: ePaper 1.3", email.getStringExtra(Intent.EXTRA_SUBJECT));

        TextView push = settings.findViewById(R.id.push_notification);
        // Push starts Off in a fresh app, and each click flips both the stored All preference and
        // the label.
        assertEquals("Push notifications: Off", push.getText().toString());
        click(settings, R.id.push_notification);
        assertTrue(PreferenceUtils.getPreference(settings, "All"));
        assertEquals("Push notifications: On", push.getText().toString());
        click(settings, R.id.push_notification);
        assertFalse(PreferenceUtils.getPreference(settings, "All"));
        assertEquals("Push notifications: Off", push.getText().toString());

        click(settings, R.id.rate_us);
        assertEquals("market://details?id=com.currentcrime.epaper", next(settings).getDataString());
        click(settings, R.id.share_app);
        Intent share = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.app_share_message), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
