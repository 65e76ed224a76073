/*
 * Opens the zoom view for an edition series and checks three things: paging with the arrows, the
 * error for an unknown series, and a clip round trip. The round trip saves a clip from the zoom
 * view, lists it in the clip library, opens it, deletes it, and returns to an empty library.
 * open() builds the intent with editionIntent for the given series id and the title Northport.
 */
package com.evrabex.epaper.zoom;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.R;
import com.evrabex.epaper.clip.ClipZoomActivity;
import com.evrabex.epaper.clip.ViewClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageActivityTest extends AppTest {

    private static ZoomImageActivity open(String seriesId) {
        return Robolectric.buildActivity(ZoomImageActivity.class,
                editionIntent(ZoomImageActivity.class, seriesId, "Northport")).setup().get();
    }

    @Test
    public void showsTheEditionsPagesAndTheArrowsMoveOnePage() {
        ZoomImageActivity zoom = open("11");
        ViewPager pages = zoom.findViewById(R.id.viewpager_news);
        // Series 11 has four pages, and the left arrow is hidden on page 0.
        waitFor(() -> pages.getAdapter().getCount() == 4);
        assertEquals("Northport", zoom.getSupportActionBar().getTitle());
        assertEquals(View.INVISIBLE, zoom.findViewById(R.id.arrowLeft).getVisibility());
        zoom.findViewById(R.id.arrowRight).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.arrowLeft).getVisibility());
        waitFor(() -> true);
        zoom.findViewById(R.id.arrowLeft).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void unknownEditionShowsTheServerMessage() {
        ZoomImageActivity zoom = open("99");
        // The server message names 99-20261216, and the arrow bar is hidden.
        waitFor(() -> "Unknown edition 99-20261216".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, zoom.findViewById(R.id.arrowContainer).getVisibility());
    }

    @Test
    public void savedClipIsListedOpenedAndDeleted() {
        ZoomImageActivity zoom = open("11");
        // The test waits for a page view to exist before using the save-clip menu item.
        waitFor(() -> ((ViewPager) zoom.findViewById(R.id.viewpager_news)).getChildCount() > 0);
        shadowOf(zoom).clickMenuItem(R.id.action_save_clip);
        assertEquals("Clip saved", ShadowToast.getTextOfLatestToast());
        shadowOf(zoom).clickMenuItem(R.id.action_view_clips);
        Intent library = shadowOf(zoom).getNextStartedActivity();

        ViewClipsActivity clips = Robolectric.buildActivity(ViewClipsActivity.class, library).setup().get();
        RecyclerView list = clips.findViewById(R.id.recyclerView);
        // One saved clip gives a single row dated 16 Dec 2026, with Read as its action.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Northport | 16 Dec 2026 | Read"), rows(list));
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The clip is opened for a result, so the library can react once it is deleted.
        Intent open = shadowOf(clips).getNextStartedActivityForResult().intent;

        ClipZoomActivity clip = Robolectric.buildActivity(ClipZoomActivity.class, open).setup().get();
        assertEquals("Northport", clip.getSupportActionBar().getTitle());
        shadowOf(clip).clickMenuItem(R.id.action_delete);
        // Deleting reports RESULT_OK and finishes, leaving files/images empty.
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertTrue(clip.isFinishing());
        assertEquals(0, new File(clips.getFilesDir(), "images").list().length);

        // Feeding that result back makes the library reload. With no clips left it shows the Empty
        // Library dialog, and pressing Close must finish it.
        shadowOf(clips).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> dialogs().contains("Empty Library | Close"));
        assertEquals(0, list.getAdapter().getItemCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(clips::isFinishing);
    }
}
