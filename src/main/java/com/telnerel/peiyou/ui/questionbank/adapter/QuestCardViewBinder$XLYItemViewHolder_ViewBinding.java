/*
 * Connects the tvName field of QuestCardViewBinder.XLYItemViewHolder to the tv_item_name view
 * found in the root, and clears that field again when unbind is called.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class QuestCardViewBinder$XLYItemViewHolder_ViewBinding implements Unbinder {
  private QuestCardViewBinder.XLYItemViewHolder target;

  public QuestCardViewBinder$XLYItemViewHolder_ViewBinding(QuestCardViewBinder.XLYItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a TextView; the message names
    // the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestCardViewBinder.XLYItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
