/*
 * Binds the three views of a news row into the adapter's ViewHolder fields by id, failing if any
 * required view is missing, and sets them back to null on unbind.
 */
package com.evrabex.epaper.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class CategoryNewsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryNewsRecyclerAdapter.ViewHolder target;

  @UiThread
  public CategoryNewsRecyclerAdapter$ViewHolder_ViewBinding(CategoryNewsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    // container is looked up as a plain View, so whatever view carries that id is accepted.
    target.container = Utils.findRequiredView(source, R.id.container_video, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryNewsRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgThumbnail = null;
    target.container = null;
  }
}
