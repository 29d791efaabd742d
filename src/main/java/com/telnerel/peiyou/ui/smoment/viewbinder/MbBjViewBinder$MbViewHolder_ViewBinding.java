/*
 * Fills the title and content views of a MbBjViewBinder.MbViewHolder by id, and nulls them on
 * unbind. unbind is valid once, after construction.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbBjViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbBjViewBinder.MbViewHolder target;

  public MbBjViewBinder$MbViewHolder_ViewBinding(MbBjViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    // This throws if the inflated layout has no TextView with the id tv_content.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MbBjViewBinder.MbViewHolder target = this.target;
    // Because target is nulled on the first call, any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
  }
}
