/*
 * The host's part of a run: starts the stub API server (through AppTest), launches the app under
 * Robolectric from SplashActivity, runs the service it starts, waits through the splash delay into HomeTabActivity and prints
 * what the home screen shows. Run it with: mvn -B -q test -Dtest=LaunchApp
 */
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.home.HomeTabActivity;
import com.evrabex.epaper.splash.AdNetworkService;
import com.evrabex.epaper.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp extends AppTest {

    @Test
    public void launch() {
        System.out.println("Stub API server at " + server.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent sync = shadowOf(splash.getApplication()).getNextStartedService();
        Robolectric.buildService(AdNetworkService.class, sync).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, next).setup().get();
        ViewPager pages = home.findViewById(R.id.container);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == pages.getAdapter().getCount());
        System.out.println("Screen: " + home.getClass().getSimpleName());
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int i = 0; i < pages.getChildCount(); i++) {
            System.out.println(tabs.isShown() ? "Tab " + tabs.getTabAt(i).getText() + ":" : "Page:");
            for (String row : rows((RecyclerView) pages.getChildAt(i))) System.out.println("    " + row);
        }
        System.out.println("Banner: " + texts(home.findViewById(R.id.adView)));
    }
}
