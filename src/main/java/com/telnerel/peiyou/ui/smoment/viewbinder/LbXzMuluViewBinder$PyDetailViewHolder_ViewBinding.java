/*
 * Fills the four view fields of a LbXzMuluViewBinder.PyDetailViewHolder from its item view, and
 * clears them again. The constructor must run first; unbind then releases the holder and may run
 * only once.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class LbXzMuluViewBinder$PyDetailViewHolder_ViewBinding implements Unbinder {
  private LbXzMuluViewBinder.PyDetailViewHolder target;

  public LbXzMuluViewBinder$PyDetailViewHolder_ViewBinding(LbXzMuluViewBinder.PyDetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, so a layout change that drops one of these ids fails here when the holder is
    // bound.
    target.cv_parent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cv_parent'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_add_del = Utils.findRequiredViewAsType(source, R.id.tv_add_del, "field 'tv_add_del'", TextView.class);
  }

  @Override
  public void unbind() {
    LbXzMuluViewBinder.PyDetailViewHolder target = this.target;
    // Because target is nulled just below, a second call arrives here with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_parent = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_add_del = null;
  }
}
