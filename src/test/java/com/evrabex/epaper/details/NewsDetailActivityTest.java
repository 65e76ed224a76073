/*
 * Robolectric tests of the edition detail screen, fed by the stub server through
 * AppTest.editionIntent for series "11". The first test checks the header, the four recent
 * editions and the two buttons that open the zoom and list screens. The second picks dates in the
 * calendar: a date that has an edition replaces the top one, a date without one changes nothing,
 * and the result survives the activity being recreated. The third checks that an unknown category
 * shows a toast with the server's message.
 */
package com.evrabex.epaper.details;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.splash.SubCategory;
import com.evrabex.epaper.zoom.ZoomImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest extends AppTest {

    private static String text(NewsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheEditionWithFourRecentEditionsAndOpensPagesAndAll() {
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                editionIntent(NewsDetailActivity.class, "11", "Northport")).setup().get();
        RecyclerView recent = detail.findViewById(R.id.rv_news);
        waitFor(() -> recent.getAdapter() != null);
        assertEquals("Northport", text(detail, R.id.tv_news_city));
        // The intent's date "2026-12-16" is shown in the form that Utils.formatDate produces.
        assertEquals("16 Dec 2026", text(detail, R.id.tv_news_date));
        assertEquals(List.of("Northport | 16 Dec 2026 | Read more", "Northport | 15 Dec 2026 | Read more",
                "Northport | 14 Dec 2026 | Read more", "Northport | 13 Dec 2026 | Read more"), rows(recent));

        // Reading starts the zoom screen with the same edition id that the intent carried.
        detail.findViewById(R.id.button_read).performClick();
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("11-20261216", ((SubCategory) zoom.getSerializableExtra("key_subcategory")).getId());
        // The main looper is drained before the next click.
        waitFor(() -> true);
        detail.findViewById(R.id.button_view_all).performClick();
        assertEquals(RecentNewListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedDateReplacesTheTopEditionUnlessItHasNoneAndOutlivesARotation() {
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class,
                editionIntent(NewsDetailActivity.class, "11", "Northport")).setup();
        NewsDetailActivity detail = controller.get();
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_news)).getAdapter() != null);

        shadowOf(detail).clickMenuItem(R.id.action_calendar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months count from 0, so 11 stands for December: 14 Dec 2026.
        picker.updateDate(2026, 11, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(detail, R.id.tv_news_date).equals("14 Dec 2026"));

        shadowOf(detail).clickMenuItem(R.id.action_calendar);
        // Month 0, day 7 is 7 Jan 2026, which has no edition in the stub data, so the header keeps
        // 14 Dec.
        picker.updateDate(2026, 0, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("14 Dec 2026", text(detail, R.id.tv_news_date));
        assertEquals(4, rows(detail.findViewById(R.id.rv_news)).size());

        // recreate goes through a configuration change; the picked edition and the recent rows are
        // still there afterwards.
        NewsDetailActivity rotated = controller.recreate().get();
        waitFor(() -> true);
        assertEquals("14 Dec 2026", text(rotated, R.id.tv_news_date));
        assertEquals("Northport | 13 Dec 2026 | Read more", rows(rotated.findViewById(R.id.rv_news)).get(3));
    }

    @Test
    public void unknownCategoryShowsTheServerMessage() {
        Robolectric.buildActivity(NewsDetailActivity.class, editionIntent(NewsDetailActivity.class, "99", "Nowhere")).setup();
        // The expected text names the requested id, 99.
        waitFor(() -> "Unknown category 99".equals(ShadowToast.getTextOfLatestToast()));
    }
}
