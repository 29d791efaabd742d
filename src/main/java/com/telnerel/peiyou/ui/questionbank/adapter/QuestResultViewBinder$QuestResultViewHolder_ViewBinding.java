/*
 * Wires the result holder's tvName to the TextView in its item view, and nulls it again on unbind.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class QuestResultViewBinder$QuestResultViewHolder_ViewBinding implements Unbinder {
  private QuestResultViewBinder.QuestResultViewHolder target;

  public QuestResultViewBinder$QuestResultViewHolder_ViewBinding(
      QuestResultViewBinder.QuestResultViewHolder target, View source) {
    this.target = target;

    // Construction fails if the item layout has no TextView with this id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestResultViewBinder.QuestResultViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
