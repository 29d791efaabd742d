/*
 * Looks up the single image view of a type row holder by resource id and clears it on unbind,
 * which may run only once.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class PyTypeViewBinder$PyTypeViewHolder_ViewBinding implements Unbinder {
  private PyTypeViewBinder.PyTypeViewHolder target;

  @UiThread
  public PyTypeViewBinder$PyTypeViewHolder_ViewBinding(
      PyTypeViewBinder.PyTypeViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id or it is not an ImageView.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PyTypeViewBinder.PyTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
