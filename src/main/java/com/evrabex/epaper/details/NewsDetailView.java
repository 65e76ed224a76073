/*
 * Callbacks the presenter uses to return a news list or an error message.
 */
package com.evrabex.epaper.details;

import com.evrabex.epaper.retrofit.SuperView;

import java.util.List;

public interface NewsDetailView extends SuperView {
    void onGetNewsSuccess(List<News> newsList);

    void onGetNewsError(String error);
}
