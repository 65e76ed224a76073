/*
 * Loads a chosen data file into the server, opens the home screen, and checks how categories
 * become pages and tabs. It also covers alerts and update prompts, the menu, and where taps on
 * edition rows lead. open() loads the file before building the activity, so the data is in place
 * at setup; passing null keeps the server's current data. page() waits until the pager has
 * attached every page and then returns the page at the given index as a RecyclerView.
 */
package com.evrabex.epaper.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.details.NewsDetailActivity;
import com.evrabex.epaper.home.sandeshnewstab.SandeshNewsFragment;
import com.evrabex.epaper.settings.SettingsActivity;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.zoom.ZoomImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest extends AppTest {

    private HomeTabActivity open(String data) throws Exception {
        if (data != null) server.load("src/test/resources/data/" + data);
        return Robolectric.buildActivity(HomeTabActivity.class).setup().get();
    }

    private static RecyclerView page(HomeTabActivity home, int index) {
        ViewPager pages = home.findViewById(R.id.container);
        // Waiting until the child count equals the adapter count means every page is attached;
        // without it, getChildAt(index) could return null.
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == pages.getAdapter().getCount());
        return (RecyclerView) pages.getChildAt(index);
    }

    @Test
    public void oneCategoryWithSeveralEditionsIsOnePageWithoutTabs() throws Exception {
        HomeTabActivity home = open("one-category.json");
        List<String> rows = rows(page(home, 0));
        // One category gives one pager page and hides the tab strip. Its rows are the category
        // heading followed by one row per edition.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.container)).getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.tabs).getVisibility());
        assertEquals(List.of("City editions", "Northport | 16 Dec 2026 | Read more", "Eastfield | 16 Dec 2026 | Read more"), rows);
    }

    @Test
    public void oneCategoryWithOneEditionAppendsItsRecentEditions() throws Exception {
        HomeTabActivity home = open("one-edition.json");
        List<String> rows = rows(page(home, 0));
        assertEquals(View.GONE, home.findViewById(R.id.tabs).getVisibility());
        // With a single edition, the page lists it after the heading and then appends its recent
        // editions, ending at 13 Dec 2026, for four Northport rows in all.
        assertEquals("Northport | 16 Dec 2026 | Read more", rows.get(1));
        assertEquals("Northport | 13 Dec 2026 | Read more", rows.get(rows.size() - 1));
        assertEquals(4, rows.stream().filter(row -> row.startsWith("Northport")).count());
    }

    @Test
    public void twoCategoriesAreNewsAndSupplementsTabsThatOutliveARotation() throws Exception {
        server.load("src/test/resources/data/two-categories.json");
        ActivityController<HomeTabActivity> controller = Robolectric.buildActivity(HomeTabActivity.class).setup();
        assertEquals(List.of("City editions", "Northport | 16 Dec 2026 | Read more"), rows(page(controller.get(), 0)));
        // recreate() simulates a rotation. The second page must still fill, the tabs must stay
        // visible, and no Alert dialog may appear.
        HomeTabActivity rotated = controller.recreate().get();
        assertEquals(List.of("Weekend | 16 Dec 2026 | Read more"), rows(page(rotated, 1)));
        assertEquals(View.VISIBLE, rotated.findViewById(R.id.tabs).getVisibility());
        assertTrue(dialogs().stream().noneMatch(dialog -> dialog.startsWith("Alert")));
    }

    @Test
    public void noCategoriesShowTheAlert() throws Exception {
        open("no-categories.json");
        // Dialogs are compared as title, message and buttons joined by " | ". An empty category
        // list must produce this alert.
        waitFor(() -> dialogs().contains("Alert | No categories are found | Ok"));
    }

    @Test
    public void updatePromptFollowsTheStoreVersion() throws Exception {
        open("update-forced.json");
        waitFor(() -> dialogs().stream().anyMatch(d -> d.startsWith("Update Available")));
        // With forced-update data, the dialog offers only "Yes, update"; the optional-update data
        // below adds "No, leave it!".
        assertTrue(dialogs().contains("Update Available | A new version of ePaper is available on Play Store. Do you want to update? | Yes, update"));

        open("update-optional.json");
        waitFor(() -> dialogs().stream().anyMatch(d -> d.endsWith("No, leave it! | Yes, update")));

        open("no-categories.json");
        // Dialogs accumulate across the three opens, one Alert per screen. After waiting for three
        // and settling, exactly two update prompts means the no-categories data raises none.
        waitFor(() -> dialogs().stream().filter(d -> d.startsWith("Alert")).count() == 3);
        settle();
        assertEquals(2, dialogs().stream().filter(d -> d.startsWith("Update Available")).count());
    }

    @Test
    public void menuSharesRatesAndOpensSettings() throws Exception {
        HomeTabActivity home = open(null);
        shadowOf(home).clickMenuItem(R.id.action_share);
        // Sharing goes through a chooser, so the text intent sits inside its EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.app_share_message), share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(home).clickMenuItem(R.id.action_rate);
        // Rating opens the store page through a market URI.
        assertEquals("market://details?id=com.currentcrime.epaper", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsTabOpensDetailAndZoomViewAndRefusesAnEditionWithoutId() throws Exception {
        HomeTabActivity home = open(null);
        RecyclerView news = page(home, 0);
        // Position 1 is used because position 0 is the category heading row.
        View row = news.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Northport", ((SubCategory) detail.getSerializableExtra("key_subcategory")).getTitle());
        // The key_category_id extra carries the category title, here City editions, rather than a
        // numeric id.
        assertEquals("City editions", detail.getStringExtra("key_category_id"));
        row.findViewById(R.id.txt_read_more).performClick();
        assertEquals(ZoomImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // An edition with no id is passed straight to the fragment's click handler, which must
        // show a toast and start nothing.
        SubCategory noId = new SubCategory();
        ((SandeshNewsFragment) home.getSupportFragmentManager().getFragments().get(0)).onItemClick(noId, false);
        assertEquals("News not available!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void supplementsTabOpensDetailAndZoomView() throws Exception {
        HomeTabActivity home = open(null);
        // On the supplements page, the edition under test sits at position 0.
        View row = page(home, 1).findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Supplements", detail.getStringExtra("key_category_id"));
        row.findViewById(R.id.txt_read_more).performClick();
        assertEquals(ZoomImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
