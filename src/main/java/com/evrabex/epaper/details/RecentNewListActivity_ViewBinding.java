/*
 * Binds the toolbar, list and banner fields of a RecentNewListActivity to views in its window by
 * id, and clears them in unbind, which may be called only once.
 */
package com.evrabex.epaper.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.R;

public class RecentNewListActivity_ViewBinding implements Unbinder {
  private RecentNewListActivity target;

  @UiThread
  public RecentNewListActivity_ViewBinding(RecentNewListActivity target) {
    // Searches from the window's decor view, so every id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentNewListActivity_ViewBinding(RecentNewListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the activity's
    // layout must already be set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adViewBanner'", BannerAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentNewListActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvNews = null;
    target.adViewBanner = null;
  }
}
