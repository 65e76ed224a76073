/*
 * Starts the app at the splash screen and advances the main looper by three seconds, so the
 * hand-off to home runs. It then opens home with that intent and checks that the default data
 * gives News and Supplements tabs with their rows.
 */
package com.evrabex.epaper.splash;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.home.HomeTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Test
    public void appStartsAtSplashAndShowsTheHomeCategories() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling for three seconds lets the splash screen start home and finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, next).setup().get();
        ViewGroup pages = home.findViewById(R.id.container);
        // Two pager children are expected, one per tab.
        waitFor(() -> pages.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabs).getVisibility());
        assertEquals(List.of("News", "Supplements"), texts(home.findViewById(R.id.tabs)));
        List<String> news = rows((RecyclerView) pages.getChildAt(0));
        // Page 0 begins with the City editions heading, followed by Northport's row.
        assertEquals("City editions", news.get(0));
        assertEquals("Northport | 16 Dec 2026 | Read more", news.get(1));
        assertTrue(news.contains("Regional editions"));
        assertTrue(rows((RecyclerView) pages.getChildAt(1)).contains("Weekend | 16 Dec 2026 | Read more"));
    }
}
