/*
 * Binds the two sort TextViews of a CommonsortViewHolder from its item view, and clears them again
 * on unbind. Each instance serves one holder. unbind may run only once, because a second call
 * finds target already null and throws.
 */
package com.telnerel.peiyou.ui.common.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class CommonsortViewBinder$CommonsortViewHolder_ViewBinding implements Unbinder {
  private CommonsortViewBinder.CommonsortViewHolder target;

  public CommonsortViewBinder$CommonsortViewHolder_ViewBinding(
      CommonsortViewBinder.CommonsortViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or points at another view
    // type, so the item layout must contain both text views.
    target.tvSortTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
    target.tvSortGood = Utils.findRequiredViewAsType(source, R.id.tv_sort_good, "field 'tvSortGood'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonsortViewBinder.CommonsortViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvSortTime = null;
    target.tvSortGood = null;
  }
}
