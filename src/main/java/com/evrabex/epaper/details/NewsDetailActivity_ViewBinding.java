/*
 * Connects a NewsDetailActivity to the views in its window. Each field is looked up by id and cast
 * to its declared type, and the preview image, read button and view-all button all route clicks to
 * the one onClickReadButton handler. The constructor has to run after the activity's layout is
 * set, because a missing id or wrong view type makes the lookup throw. unbind undoes the work
 * exactly once, nulling every field and detaching the three listeners.
 */
package com.evrabex.epaper.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewsDetailActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View ivPreviewView;

  private View buttonReadView;

  private View buttonViewAllView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView and castView throw if the id is absent or has another view type; the
    // description string names the field and method so the failure points at the layout.
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onClickReadButton'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    ivPreviewView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReadButton(p0);
      }
    });
    target.tvNewsCity = Utils.findRequiredViewAsType(source, R.id.tv_news_city, "field 'tvNewsCity'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
    // All three listeners call the same handler and pass the clicked view, which is the only way
    // the handler can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.button_read, "field 'buttonRead' and method 'onClickReadButton'");
    target.buttonRead = Utils.castView(view, R.id.button_read, "field 'buttonRead'", Button.class);
    buttonReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReadButton(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvRecentPapers = Utils.findRequiredViewAsType(source, R.id.tv_recent_papers, "field 'tvRecentPapers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_view_all, "field 'buttonViewAll' and method 'onClickReadButton'");
    target.buttonViewAll = Utils.castView(view, R.id.button_view_all, "field 'buttonViewAll'", Button.class);
    buttonViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReadButton(p0);
      }
    });
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
    target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adViewBanner'", BannerAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivPreview = null;
    target.tvNewsCity = null;
    target.tvNewsDate = null;
    target.buttonRead = null;
    target.nestedScrollView = null;
    target.tvRecentPapers = null;
    target.buttonViewAll = null;
    target.rvNews = null;
    target.progressBar3 = null;
    target.adViewBanner = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    ivPreviewView.setOnClickListener(null);
    ivPreviewView = null;
    buttonReadView.setOnClickListener(null);
    buttonReadView = null;
    buttonViewAllView.setOnClickListener(null);
    buttonViewAllView = null;
  }
}
