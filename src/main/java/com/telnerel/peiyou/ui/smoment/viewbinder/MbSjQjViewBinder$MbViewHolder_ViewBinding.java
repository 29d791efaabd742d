/*
 * Binds the title and content text views of MbSjQjViewBinder's holder and clears them on unbind;
 * the same two ids serve MbKmViewBinder's holder, since both inflate item_mb6_78910.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbSjQjViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbSjQjViewBinder.MbViewHolder target;

  public MbSjQjViewBinder$MbViewHolder_ViewBinding(MbSjQjViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw IllegalStateException when the id is missing or the view is not a
    // TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbSjQjViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
  }
}
