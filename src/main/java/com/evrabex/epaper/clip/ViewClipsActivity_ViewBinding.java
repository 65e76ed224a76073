/*
 * Binds ViewClipsActivity's toolbar, grid and banner view from its layout, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each view is required, so a missing id or a wrong type throws at bind time.
 */
package com.evrabex.epaper.clip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.R;

public class ViewClipsActivity_ViewBinding implements Unbinder {
  private ViewClipsActivity target;

  @UiThread
  public ViewClipsActivity_ViewBinding(ViewClipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewClipsActivity_ViewBinding(ViewClipsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adViewBanner'", BannerAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewClipsActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.adViewBanner = null;
  }
}
