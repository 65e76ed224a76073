/*
 * Wires the category header's title view from the row layout into ViewHolderCategory, and clears
 * that field again on unbind.
 */
package com.evrabex.epaper.home.sandeshnewstab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class SandeshNewsFragmentRecycleViewAdapter$ViewHolderCategory_ViewBinding implements Unbinder {
  private SandeshNewsFragmentRecycleViewAdapter.ViewHolderCategory target;

  @UiThread
  public SandeshNewsFragmentRecycleViewAdapter$ViewHolderCategory_ViewBinding(SandeshNewsFragmentRecycleViewAdapter.ViewHolderCategory target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SandeshNewsFragmentRecycleViewAdapter.ViewHolderCategory target = this.target;
    // A second unbind throws, because the first call has already cleared target. The field is
    // released only after target has been detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
