/*
 * Looks up the settings screen's toolbar and seven text views under a root view, stores them in
 * the activity's fields, and sends clicks on the seven text views to the activity's single
 * onViewClicked handler through Butter Knife debouncing listeners. Each clickable view is also
 * kept in a field here, so unbind can detach its listener later. Construction must come after the
 * activity's layout is set, because findRequiredView throws when an id is not found. unbind clears
 * everything, and a second call throws.
 */
package com.evrabex.epaper.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SettingsActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The six fields below serve the same
   * purpose for the other clickable views.
   */
  private View view2131231013;

  private View view2131231014;

  private View view2131230790;

  private View view2131230964;

  private View view2131230931;

  private View view2131230933;

  private View view2131230965;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so the whole window hierarchy is searched
    // for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar gets no click listener, so it has no matching view field and unbind only nulls
    // the activity's reference to it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string is used only in the exception message if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    view2131231013 = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners pass the clicked view to the same method, so the activity must tell
        // them apart by the view itself, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_offline_data, "field 'tvClearOfflineData' and method 'onViewClicked'");
    target.tvClearOfflineData = Utils.castView(view, R.id.tv_clear_offline_data, "field 'tvClearOfflineData'", TextView.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", TextView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_feedback, "field 'sendFeedback' and method 'onViewClicked'");
    target.sendFeedback = Utils.castView(view, R.id.send_feedback, "field 'sendFeedback'", TextView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_notification, "field 'pushNotification' and method 'onViewClicked'");
    target.pushNotification = Utils.castView(view, R.id.push_notification, "field 'pushNotification'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_us, "field 'rateUs' and method 'onViewClicked'");
    target.rateUs = Utils.castView(view, R.id.rate_us, "field 'rateUs'", TextView.class);
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app, "field 'shareApp' and method 'onViewClicked'");
    target.shareApp = Utils.castView(view, R.id.share_app, "field 'shareApp'", TextView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later unbind fails at the guard above.
    this.target = null;

    target.toolbar = null;
    target.tvAboutUs = null;
    target.tvClearOfflineData = null;
    target.clearCache = null;
    target.sendFeedback = null;
    target.pushNotification = null;
    target.rateUs = null;
    target.shareApp = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    view2131231013.setOnClickListener(null);
    view2131231013 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
  }
}
