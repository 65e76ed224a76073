/*
 * Fills the seven view fields of the content-row holder from an inflated row, then empties them
 * again on unbind. The constructor must get a row that contains every listed id, because each
 * lookup is required. unbind may run once: it drops the holder reference first, so a repeat call
 * throws.
 */
package com.evrabex.epaper.home.supplementtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrabex.epaper.R;

public class SupplementFragmentRecycleViewAdapter$ViewHolderSubCategory_ViewBinding implements Unbinder {
  private SupplementFragmentRecycleViewAdapter.ViewHolderSubCategory target;

  @UiThread
  public SupplementFragmentRecycleViewAdapter$ViewHolderSubCategory_ViewBinding(SupplementFragmentRecycleViewAdapter.ViewHolderSubCategory target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtReadMore = Utils.findRequiredViewAsType(source, R.id.txt_read_more, "field 'txtReadMore'", TextView.class);
    // Looked up as a plain View with no cast, so any widget type may carry this id.
    target.container = Utils.findRequiredView(source, R.id.container_video, "field 'container'");
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    target.imageViewAdChoiceIcon = Utils.findRequiredViewAsType(source, R.id.imageViewAdChoiceIcon, "field 'imageViewAdChoiceIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementFragmentRecycleViewAdapter.ViewHolderSubCategory target = this.target;
    // A null target means unbind already ran; throwing here stops a double release from passing
    // silently.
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
