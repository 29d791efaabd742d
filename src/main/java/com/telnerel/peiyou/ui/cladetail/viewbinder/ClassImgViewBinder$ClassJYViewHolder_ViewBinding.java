/*
 * Connects a ClassImgViewBinder.ClassJYViewHolder to its inflated row. The constructor finds the
 * required iv_img view and stores it on the holder, failing if the layout lacks it, and unbind
 * clears that reference. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassImgViewBinder$ClassJYViewHolder_ViewBinding implements Unbinder {
  private ClassImgViewBinder.ClassJYViewHolder target;

  @UiThread
  public ClassImgViewBinder$ClassJYViewHolder_ViewBinding(ClassImgViewBinder.ClassJYViewHolder target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassImgViewBinder.ClassJYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
