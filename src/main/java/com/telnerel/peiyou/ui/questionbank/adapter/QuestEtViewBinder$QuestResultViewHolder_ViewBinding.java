/*
 * Connects the tv_t field of QuestEtViewBinder.QuestResultViewHolder to the tv_t TextView in the
 * root view, and nulls that field again when unbind is called.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class QuestEtViewBinder$QuestResultViewHolder_ViewBinding implements Unbinder {
  private QuestEtViewBinder.QuestResultViewHolder target;

  public QuestEtViewBinder$QuestResultViewHolder_ViewBinding(QuestEtViewBinder.QuestResultViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_t is missing or is not a TextView.
    target.tv_t = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tv_t'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestEtViewBinder.QuestResultViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_t = null;
  }
}
