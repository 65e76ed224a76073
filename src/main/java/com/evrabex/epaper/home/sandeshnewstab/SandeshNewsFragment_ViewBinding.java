/*
 * Binds and clears the recyclerView field of SandeshNewsFragment: the constructor looks the view
 * up in the given root, and unbind sets the field back to null.
 */
package com.evrabex.epaper.home.sandeshnewstab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class SandeshNewsFragment_ViewBinding implements Unbinder {
  private SandeshNewsFragment target;

  @UiThread
  public SandeshNewsFragment_ViewBinding(SandeshNewsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SandeshNewsFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
