/*
 * Connects the six TextView fields of CardItemViewBinder.CardItemViewHolder to views found by id
 * in an inflated row, and clears them again in unbind. A missing id or a view of another type
 * makes the lookup throw IllegalStateException.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class CardItemViewBinder$CardItemViewHolder_ViewBinding implements Unbinder {
  private CardItemViewBinder.CardItemViewHolder target;

  public CardItemViewBinder$CardItemViewHolder_ViewBinding(CardItemViewBinder.CardItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
  }

  @Override
  public void unbind() {
    CardItemViewBinder.CardItemViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulled target; the fields are cleared only
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bg = null;
    target.tv_card = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_xf = null;
    target.tv_ck = null;
  }
}
