/*
 * Looks up each view of a news tile or ad row by id and assigns it to the matching
 * ViewHolderSubCategory field, and unbind sets all of them back to null. The holder's constructor
 * creates this binding, and the holder's setData and setAdData later read the fields.
 */
package com.evrabex.epaper.home.sandeshnewstab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class SandeshNewsFragmentRecycleViewAdapter$ViewHolderSubCategory_ViewBinding implements Unbinder {
  private SandeshNewsFragmentRecycleViewAdapter.ViewHolderSubCategory target;

  @UiThread
  public SandeshNewsFragmentRecycleViewAdapter$ViewHolderSubCategory_ViewBinding(SandeshNewsFragmentRecycleViewAdapter.ViewHolderSubCategory target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong type, so
    // the tile layout must contain every view listed. container is bound as a plain View from
    // R.id.container_video.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtReadMore = Utils.findRequiredViewAsType(source, R.id.txt_read_more, "field 'txtReadMore'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container_video, "field 'container'");
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    target.imageViewAdChoiceIcon = Utils.findRequiredViewAsType(source, R.id.imageViewAdChoiceIcon, "field 'imageViewAdChoiceIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SandeshNewsFragmentRecycleViewAdapter.ViewHolderSubCategory target = this.target;
    // Unbinding twice throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.imgThumbnail = null;
    target.txtReadMore = null;
    target.container = null;
    target.progressBar4 = null;
    target.imageViewAdChoiceIcon = null;
  }
}
