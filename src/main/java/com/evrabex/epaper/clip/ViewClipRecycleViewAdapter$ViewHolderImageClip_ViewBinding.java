/*
 * Binds the five views of one clip grid cell to the fields of
 * ViewClipRecycleViewAdapter.ViewHolderImageClip, and clears them again on unbind. The constructor
 * looks up each view by id in the inflated item view and casts it to the field's type. unbind
 * nulls the same fields and refuses a second call.
 */
package com.evrabex.epaper.clip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class ViewClipRecycleViewAdapter$ViewHolderImageClip_ViewBinding implements Unbinder {
  private ViewClipRecycleViewAdapter.ViewHolderImageClip target;

  @UiThread
  public ViewClipRecycleViewAdapter$ViewHolderImageClip_ViewBinding(
      ViewClipRecycleViewAdapter.ViewHolderImageClip target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the item layout, or its view has another
    // type, findRequiredViewAsType throws, and the quoted field name appears in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtRead = Utils.findRequiredViewAsType(source, R.id.txt_read, "field 'txtRead'", TextView.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewClipRecycleViewAdapter.ViewHolderImageClip target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.imgThumbnail = null;
    target.txtRead = null;
    target.progressBar4 = null;
  }
}
