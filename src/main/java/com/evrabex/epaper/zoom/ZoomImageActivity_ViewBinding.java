/*
 * Connects ZoomImageActivity's view fields and arrow-button clicks to views from the inflated
 * layout, and undoes that on unbind. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor looks up each required id, failing if a view
 * is missing or has the wrong type, and stores it on the target. It also routes both arrow clicks
 * to target.onViewClicked. unbind may run only once: it clears the target's fields and detaches
 * the two click listeners held in viewArrowLeft and viewArrowRight.
 */
package com.evrabex.epaper.zoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrabex.epaper.AdsUtil.BannerAdLayout;
import com.evrabex.epaper.R;

import me.relex.circleindicator.CircleIndicator;

public class ZoomImageActivity_ViewBinding implements Unbinder {
  private ZoomImageActivity target;

  /**
   * Kept separately so unbind can still remove the listener after target.arrowLeft has been set to
   * null.
   */
  private View viewArrowLeft;

  private View viewArrowRight;

  @UiThread
  public ZoomImageActivity_ViewBinding(ZoomImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoomImageActivity_ViewBinding(final ZoomImageActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    // The description names both the field and the click method, so a missing arrowLeft view
    // produces an error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.arrowLeft, "field 'arrowLeft' and method 'onViewClicked'");
    target.arrowLeft = Utils.castView(view, R.id.arrowLeft, "field 'arrowLeft'", ImageButton.class);
    viewArrowLeft = view;
    // Debounced: a repeat tap on either arrow that arrives before the listener re-enables itself
    // is ignored, so onViewClicked is not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrowRight, "field 'arrowRight' and method 'onViewClicked'");
    target.arrowRight = Utils.castView(view, R.id.arrowRight, "field 'arrowRight'", ImageButton.class);
    viewArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrowContainer = Utils.findRequiredViewAsType(source, R.id.arrowContainer, "field 'arrowContainer'", RelativeLayout.class);
    target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adViewBanner'", BannerAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomImageActivity target = this.target;
    // Since target is nulled right after this check, a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.circleIndicator = null;
    target.arrowLeft = null;
    target.arrowRight = null;
    target.arrowContainer = null;
    target.adViewBanner = null;

    // The listeners are cleared after the fields, using the saved views, because target.arrowLeft
    // and target.arrowRight are already null at this point.
    viewArrowLeft.setOnClickListener(null);
    viewArrowLeft = null;
    viewArrowRight.setOnClickListener(null);
    viewArrowRight = null;
  }
}
