/*
 * Binds the five views of a HorizontalRecyclerAdapter row into its ViewHolder and clears them on
 * unbind.
 */
package com.evrabex.epaper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class HorizontalRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalRecyclerAdapter.ViewHolder target;

  @UiThread
  public HorizontalRecyclerAdapter$ViewHolder_ViewBinding(HorizontalRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type; container is taken as a plain
    // View without a type check.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtReadMore = Utils.findRequiredViewAsType(source, R.id.txt_read_more, "field 'txtReadMore'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container_video, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalRecyclerAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.imgThumbnail = null;
    target.txtReadMore = null;
    target.container = null;
  }
}
