/*
 * Checks the three presenters against the served data by giving each one a recording view and
 * comparing the ordered list of view callbacks. Calls implements all three view interfaces, so one
 * recorder serves every presenter. Each callback appends a short string, and after(n) waits until
 * at least n entries exist before the test compares them. Each presenter call is expected to
 * produce show, then dismiss, then one success or error entry, in that order.
 */
package com.evrabex.epaper.details;

import com.evrabex.epaper.AppTest;
import com.evrabex.epaper.splash.ForceUpdateModel;
import com.evrabex.epaper.splash.ForceUpdatePresenterImpl;
import com.evrabex.epaper.splash.ForceUpdateView;
import com.evrabex.epaper.splash.SubCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PresentersTest extends AppTest {

    /**
     * Writes down every call a presenter makes on its view.
     */
    static class Calls implements CategoryNewsView, NewsDetailView, ForceUpdateView {
        /**
         * A concurrent list lets entries be appended while the test thread reads the same list in
         * after().
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        public void showProgress(String message) {
            calls.add("show");
        }

        public void dismissProgress() {
            calls.add("dismiss");
        }

        public void onGetCategoryNewsSuccess(List<SubCategory> list) {
            // Records only the count and the first id. list.get(0) throws on an empty list, so an
            // empty success fails the test instead of being recorded.
            calls.add(list.size() + " editions, first " + list.get(0).getId());
        }

        public void onGetCategoryNewsError(String message) {
            calls.add(message);
        }

        public void onGetNewsSuccess(List<News> newsList) {
            calls.add(newsList.size() + " pages");
        }

        public void onGetNewsError(String error) {
            calls.add(error);
        }

        public void onGetForceUpdateInfoSuccess(ForceUpdateModel info) {
            calls.add("store version " + info.getAppInfo().getAndroidVersion());
        }

        public void onForceUpdateInfoError(String message) {
            calls.add(message);
        }

        /**
         * Returns the live list, not a copy, which is why the test clears it between calls. With
         * count 3 it returns once show, dismiss and the result are in. Any entries beyond count
         * still take part in the equality check.
         */
        List<String> after(int count) {
            waitFor(() -> calls.size() >= count);
            return calls;
        }
    }

    @Test
    public void categoryNewsPresenterReportsEditionsOfADateAndErrors() {
        Calls view = new Calls();
        new CategoryNewsPresenterImpl(view).getCategoryNews("12");
        assertEquals(List.of("show", "dismiss", "8 editions, first 12-20261216"), view.after(3));
        // Clearing lets the same recorder serve the next presenter call, so each assertion starts
        // from an empty list.
        view.calls.clear();
        // The two-argument form fetches a single date. 2026-12-9 becomes id 12-20261209 with one
        // edition, while the one-argument call above gave eight editions starting at 12-20261216.
        new CategoryNewsPresenterImpl(view).getCategoryNews("12", "2026-12-9");
        assertEquals(List.of("show", "dismiss", "1 editions, first 12-20261209"), view.after(3));
        view.calls.clear();
        // An unknown category goes to the error callback, and its message is recorded unchanged,
        // still after show and dismiss.
        new CategoryNewsPresenterImpl(view).getCategoryNews("99");
        assertEquals(List.of("show", "dismiss", "Unknown category 99"), view.after(3));
    }

    @Test
    public void newsDetailPresenterReportsTheEditionsPages() {
        Calls view = new Calls();
        new NewsDetailPresenterImpl(view).getNewsDetails("11-20261216");
        assertEquals(List.of("show", "dismiss", "4 pages"), view.after(3));
    }

    @Test
    public void forceUpdatePresenterReportsTheStoreVersion() {
        Calls view = new Calls();
        new ForceUpdatePresenterImpl(view).getAppInfo();
        assertEquals(List.of("show", "dismiss", "store version 4"), view.after(3));
    }
}
