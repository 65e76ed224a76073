/*
 * Callback contract for opening a subcategory's news details with a title.
 */
package com.evrabex.epaper.home;

import com.evrabex.epaper.splash.SubCategory;

public interface NewsLauncherListener {
  void launchNewsDetails(SubCategory subCategory, String title);
}
