/*
 * Wires the single iv_img field of ClassTypeViewBinder.ClassTypeViewHolder to the view with that
 * id and clears it on unbind; a layout without that id, or with a view other than an ImageView
 * under it, makes construction throw.
 */
package com.telnerel.peiyou.ui.classes.viewbinder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassTypeViewBinder$ClassTypeViewHolder_ViewBinding implements Unbinder {
  private ClassTypeViewBinder.ClassTypeViewHolder target;

  public ClassTypeViewBinder$ClassTypeViewHolder_ViewBinding(
      ClassTypeViewBinder.ClassTypeViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassTypeViewBinder.ClassTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.iv_img = null;
  }
}
