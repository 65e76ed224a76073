/*
 * Callback through which a HomeWidget asks its owner for another page of items.
 */
package com.evrabex.epaper.home;

public interface HomeWidgetPaginationListener {

    void loadMoreVideos(HomeWidget view, int page);
}
