/*
 * Connects the three TextView fields of QuestEJxViewBinder.QuestResultViewHolder to tv_ti, tv_fs
 * and tv_check in the root view, and nulls all three when unbind is called.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class QuestEJxViewBinder$QuestResultViewHolder_ViewBinding implements Unbinder {
  private QuestEJxViewBinder.QuestResultViewHolder target;

  public QuestEJxViewBinder$QuestResultViewHolder_ViewBinding(QuestEJxViewBinder.QuestResultViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view or a non-TextView throws, with a message naming the
    // field.
    target.tv_ti = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tv_ti'", TextView.class);
    target.tv_fs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tv_fs'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestEJxViewBinder.QuestResultViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ti = null;
    target.tv_fs = null;
    target.tv_check = null;
  }
}
