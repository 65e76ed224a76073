/*
 * Settings screen with rows for about, clearing stored images, clearing the cache, feedback mail,
 * a push notification toggle, rating and sharing. ButterKnife binds the rows in onCreate;
 * onViewClicked picks the action by view id, and the push row's label is redrawn from the saved
 * preference after each toggle.
 */
package com.evrabex.epaper.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrabex.epaper.BuildConfig;
import com.evrabex.epaper.R;
import com.evrabex.epaper.fcm.FcmTopicSubscriber;
import com.evrabex.epaper.utils.DialogUtils;
import com.evrabex.epaper.utils.PreferenceUtils;
import com.evrabex.epaper.utils.Utils;

import java.io.File;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_clear_offline_data)
    TextView tvClearOfflineData;
    @BindView(R.id.clear_cache)
    TextView clearCache;
    @BindView(R.id.send_feedback)
    TextView sendFeedback;
    @BindView(R.id.push_notification)
    TextView pushNotification;
    @BindView(R.id.rate_us)
    TextView rateUs;
    @BindView(R.id.share_app)
    TextView shareApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView so the views can be found; setSupportActionBar below needs
        // the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets the label here so the screen opens showing the saved state.
        showPushNotificationState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles a click on one of the listed rows by view id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about_us:
                // Both listener methods are empty, and with a null negative label no second button
                // is added, so Ok only closes the dialog.
                DialogUtils.showDialog(this, getString(R.string.app_name), "Version " + BuildConfig.VERSION_NAME,
                        "Ok", null, new DialogUtils.DialogListener() {
                            @Override
                            public void onPositiveButtonPressed() {
                            }

                            @Override
                            public void onNegativeButtonPressed() {
                            }
                        });
                break;
            case R.id.tv_clear_offline_data:
                // Only the contents of files/images are removed; the folder itself stays.
                deleteContents(new File(getFilesDir(), "images"));
                Utils.showToast(this, "Offline data cleared");
                break;
            case R.id.clear_cache:
                // Likewise, the cache directory's entries go and the directory stays.
                deleteContents(getCacheDir());
                Utils.showToast(this, "Cache cleared");
                break;
            case R.id.send_feedback:
                // ACTION_SENDTO with a bare mailto: URI offers only mail apps; no recipient is
                // set, so the user fills it in.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
                startActivity(Intent.createChooser(email, "Send feedback"));
                break;
            case R.id.push_notification:
                // The choice is made from the boolean stored under the topic name, the same value
                // showPushNotificationState reads, which is why the label is re-read right after.
                if (PreferenceUtils.getPreference(this, FcmTopicSubscriber.DEFAULT_TOPIC_ALL)) {
                    FcmTopicSubscriber.unSubscribeTopic(this, FcmTopicSubscriber.DEFAULT_TOPIC_ALL);
                } else {
                    FcmTopicSubscriber.subscribeTopic(this, FcmTopicSubscriber.DEFAULT_TOPIC_ALL);
                }
                showPushNotificationState();
                break;
            case R.id.rate_us:
                Utils.rateApp(this);
                break;
            case R.id.share_app:
                Utils.shareApp(this);
                break;
        }
    }

    private void showPushNotificationState() {
        boolean on = PreferenceUtils.getPreference(this, FcmTopicSubscriber.DEFAULT_TOPIC_ALL);
        pushNotification.setText("Push notifications: " + (on ? "On" : "Off"));
    }

    /**
     * Depth first: each child's contents go before the child itself, because File.delete fails on
     * a non-empty directory.
     */
    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for a plain file or a missing or unreadable path, which ends the
        // recursion.
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            // The result of delete is not checked, so an entry that cannot be removed stays
            // without notice.
            file.delete();
        }
    }
}
