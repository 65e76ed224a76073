/*
 * Contract for requesting a category's news, either latest or for one date.
 */
package com.evrabex.epaper.details;

public interface CategoryNewsPresenter {
    void getCategoryNews(String categoryId);

    void getCategoryNews(String categoryId, String date);
}
