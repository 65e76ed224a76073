/*
 * Screen callbacks for loading category news, adding a success result and an error result to the
 * progress methods from SuperView.
 */
package com.evrabex.epaper.details;

import com.evrabex.epaper.retrofit.SuperView;
import com.evrabex.epaper.splash.SubCategory;

import java.util.List;

public interface CategoryNewsView extends SuperView {
    void onGetCategoryNewsSuccess(List<SubCategory> categoryNewsList);

    void onGetCategoryNewsError(String errorMessage);
}
