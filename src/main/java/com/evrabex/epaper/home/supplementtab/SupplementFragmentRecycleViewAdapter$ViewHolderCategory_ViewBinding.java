/*
 * Wires the category header holder's title TextView from an inflated row and later releases it.
 * The constructor looks up the view by id and fails if it is absent or is not a TextView. unbind
 * clears both the stored target and the field, and a second unbind call throws.
 */
package com.evrabex.epaper.home.supplementtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class SupplementFragmentRecycleViewAdapter$ViewHolderCategory_ViewBinding implements Unbinder {
  private SupplementFragmentRecycleViewAdapter.ViewHolderCategory target;

  @UiThread
  public SupplementFragmentRecycleViewAdapter$ViewHolderCategory_ViewBinding(SupplementFragmentRecycleViewAdapter.ViewHolderCategory target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementFragmentRecycleViewAdapter.ViewHolderCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
