/*
 * Binds the fragment's thumbnail ImageView by id when it is created and sets it to null on unbind.
 * A second unbind throws, because target is cleared the first time.
 */
package com.evrabex.epaper.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class FeaturedVideoFragment_ViewBinding implements Unbinder {
  private FeaturedVideoFragment target;

  @UiThread
  public FeaturedVideoFragment_ViewBinding(FeaturedVideoFragment target, View source) {
    this.target = target;

    // This fails if the view is missing or is not an ImageView.
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
  }
}
