/*
 * Exercises the home widget built in a bare activity, along with the category-news adapter and the
 * placeholder fragment. The first test fills the widget with ten editions and scrolls to the end.
 * It then expects one request for page 2, with the pagination spinner shown until addData appends
 * the next ten. editions() builds test items whose ids are "11-" plus a running number, all dated
 * 2026-12-16.
 */
package com.evrabex.epaper.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.splash.SubCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetTest extends AppTest {

    private static ArrayList<SubCategory> editions(int from, int count) {
        ArrayList<SubCategory> editions = new ArrayList<>();
        // For example, from=1 and count=10 give ids 11-1 through 11-10.
        for (int i = from; i < from + count; i++) {
            SubCategory edition = new SubCategory();
            edition.setId("11-" + i);
            edition.setTitle("Edition " + i);
            edition.setDate("2026-12-16");
            editions.add(edition);
        }
        return editions;
    }

    @Test
    public void widgetAsksForTheNextPageNearTheEndAndOpensATappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeWidget widget = new HomeWidget(activity, null);
        widget.setOrientation(LinearLayout.VERTICAL);
        // The widget is created with new rather than inflated from a layout, so the inflate
        // callback is invoked directly before use.
        widget.onFinishInflate();
        activity.setContentView(widget);
        List<Integer> pages = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        widget.setPaginationListener((view, page) -> pages.add(page));
        widget.setLauncherListener((edition, title) -> opened.add(edition.getId() + " from " + title));
        widget.setTitle("Latest");
        widget.setData(editions(1, 10));
        RecyclerView row = widget.findViewById(R.id.recyclerview_home_items);
        waitFor(() -> row.getChildCount() > 0);
        // No page request is made while only the first rows are laid out.
        assertEquals(List.of(), pages);

        // Scrolling to the last of the ten items triggers the request for page 2.
        row.scrollToPosition(9);
        waitFor(() -> !pages.isEmpty());
        assertEquals(List.of(2), pages);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.pagination_progress).getVisibility());
        // addData appends the new items and hides the spinner, so 10 + 10 gives 20.
        widget.addData(editions(11, 10));
        assertEquals(View.GONE, widget.findViewById(R.id.pagination_progress).getVisibility());
        assertEquals(20, row.getAdapter().getItemCount());

        waitFor(() -> row.findViewHolderForAdapterPosition(9) != null);
        // Read-more at position 9 (id 11-10) reports that edition together with the title set
        // above.
        row.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.txt_read_more).performClick();
        assertEquals(List.of("11-10 from Latest"), opened);
    }

    @Test
    public void placeholderPageAndCategoryNewsListShowTheirItems() {
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        // The placeholder fragment for section 3 shows its number in the label.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeTabActivity.PlaceholderFragment.newInstance(3)).commitNow();
        assertEquals("Hello World from section: 3",
                ((android.widget.TextView) home.findViewById(R.id.section_label)).getText().toString());

        List<String> selected = new ArrayList<>();
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(home));
        list.setAdapter(new com.evrabex.epaper.details.CategoryNewsRecyclerAdapter(home, editions(1, 2),
                edition -> selected.add(edition.getId())));
        // Each row shows the date, an empty middle field, and Read more; the titles set in
        // editions() do not appear.
        assertEquals(List.of("2026-12-16 |  | Read more", "2026-12-16 |  | Read more"), rows(list));
        // Binding position 1 by hand gives a holder without any layout pass, and clicking it
        // selects id 11-2.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals(List.of("11-2"), selected);
    }
}
