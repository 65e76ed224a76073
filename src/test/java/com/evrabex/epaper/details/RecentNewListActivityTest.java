/*
 * Opens the recent-editions list for series 11 and checks that it shows eight rows, the last dated
 * 09 Dec 2026. It also checks that both a row tap and that row's read-more link start the zoom
 * view.
 */
package com.evrabex.epaper.details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.zoom.ZoomImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecentNewListActivityTest extends AppTest {

    @Test
    public void listsEveryEditionAndOpensPages() {
        RecentNewListActivity recent = Robolectric.buildActivity(RecentNewListActivity.class,
                editionIntent(RecentNewListActivity.class, "11", "Northport")).setup().get();
        RecyclerView list = recent.findViewById(R.id.rv_news);
        // Rows can only be read once the adapter is attached, so the test waits for it.
        waitFor(() -> list.getAdapter() != null);
        List<String> rows = rows(list);
        assertEquals(8, rows.size());
        assertEquals("Northport | 09 Dec 2026 | Read more", rows.get(7));

        // View holders exist only after layout, so waiting prevents a null holder when clicking.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent zoom = shadowOf(recent).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        // Each getNextStartedActivity call takes the next intent off the queue, so this checks a
        // second, separate start.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_read_more).performClick();
        assertEquals(ZoomImageActivity.class.getName(), shadowOf(recent).getNextStartedActivity().getComponent().getClassName());
    }
}
