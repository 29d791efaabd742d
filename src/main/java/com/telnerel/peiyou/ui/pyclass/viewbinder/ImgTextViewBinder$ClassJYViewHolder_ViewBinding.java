/*
 * Binds the image and text views of an image-or-text row holder by resource id, and releases them
 * later. The constructor fills the holder's fields from the inflated row; unbind clears them and
 * may run only once.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ImgTextViewBinder$ClassJYViewHolder_ViewBinding implements Unbinder {
  private ImgTextViewBinder.ClassJYViewHolder target;

  @UiThread
  public ImgTextViewBinder$ClassJYViewHolder_ViewBinding(ImgTextViewBinder.ClassJYViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type, so a
    // layout mismatch fails as soon as the holder is bound.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgTextViewBinder.ClassJYViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_text = null;
  }
}
