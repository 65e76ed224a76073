/*
 * Starts loading the news details for the given URL path.
 */
package com.evrabex.epaper.details;

public interface NewsDetailPresenter {

    void getNewsDetails(String url);
}
