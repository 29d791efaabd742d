/*
 * Looks up the container and two text views of a detail-list row holder by resource id, and
 * releases them on unbind. Unbind clears the holder reference before the fields, so it can succeed
 * only once.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class PyDetailViewBinder$PyDetailViewHolder_ViewBinding implements Unbinder {
  private PyDetailViewBinder.PyDetailViewHolder target;

  @UiThread
  public PyDetailViewBinder$PyDetailViewHolder_ViewBinding(PyDetailViewBinder.PyDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with this id or the view has a different type.
    target.cv_parent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cv_parent'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PyDetailViewBinder.PyDetailViewHolder target = this.target;
    // A repeated unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_parent = null;
    target.tv_name = null;
    target.tv_count = null;
  }
}
