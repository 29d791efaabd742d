package com.telnerel.peiyou.ui.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

/**
 * Binds the tv_select TextView of a CardStageViewBinder view holder and clears it on unbind. The
 * lookup throws if the layout lacks that id, and because the first unbind sets target to null, a
 * second unbind throws IllegalStateException.
 */
public class CardStageViewBinder$PyDetailViewHolder_ViewBinding implements Unbinder {
  private CardStageViewBinder.PyDetailViewHolder target;

  public CardStageViewBinder$PyDetailViewHolder_ViewBinding(
      CardStageViewBinder.PyDetailViewHolder target, View source) {
    this.target = target;

    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select,
        "field 'tv_select'", TextView.class);
  }

  @Override
  public void unbind() {
    CardStageViewBinder.PyDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select = null;
  }
}
