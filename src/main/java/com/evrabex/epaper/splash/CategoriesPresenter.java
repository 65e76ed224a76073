/*
 * Starts a category load. It returns nothing, so results must arrive through another path.
 */
package com.evrabex.epaper.splash;

public interface CategoriesPresenter {
    void getCategories();
}
