/*
 * Fades in the splash image and then opens the home tab screen. Before the animation starts,
 * onCreate also starts the ad-fetching service and subscribes to a default topic through
 * FcmTopicSubscriber. Neither call is waited on.
 */
package com.evrabex.epaper.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.evrabex.epaper.R;
import com.evrabex.epaper.fcm.FcmTopicSubscriber;
import com.evrabex.epaper.home.HomeTabActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AdNetworkService.startAdNetworkAction(this);

        FcmTopicSubscriber.subscribeTopic(this, FcmTopicSubscriber.DEFAULT_TOPIC_ALL);


        final ImageView imageView = findViewById(R.id.imageView);

        // Fades from fully transparent to opaque over 2000 ms after a 100 ms delay. fillAfter
        // keeps the image opaque when the fade ends instead of resetting it.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setStartOffset(100);
        alphaAnimation.setFillAfter(true);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits another 500 ms after the fade. The home screen therefore opens about 2600
                // ms after the animation starts (100 + 2000 + 500).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the navigation if the splash is already closing, for example after
                        // the user pressed back, so home is not opened from a dismissed screen.
                        if (!isFinishing()) {
                            Intent intent = new Intent(SplashActivity.this, HomeTabActivity.class);
                            startActivity(intent);
                            // Closing the splash means that pressing back on the home screen does
                            // not return here.
                            finish();
                        }

                    }
                }, 500);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(alphaAnimation);

    }
}
