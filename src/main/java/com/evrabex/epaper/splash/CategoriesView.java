/*
 * Receives the result of a category load: either the list or an error message.
 */
package com.evrabex.epaper.splash;

import com.evrabex.epaper.retrofit.SuperView;

import java.util.ArrayList;

public interface CategoriesView extends SuperView {
    void onGetCategoriesSuccess(ArrayList<Category> list);

    void onGetCategoriesError(String msg);
}
