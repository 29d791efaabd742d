/*
 * Connects a QuestFilterViewHolder to its row view. The constructor finds the tv_item_name
 * TextView and stores it as tvName, and unbind() clears it. unbind() works only once, because it
 * nulls its own target.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestFilterViewBinder.QuestFilterViewHolder;

public class QuestFilterViewBinder$QuestFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here means the bindings were already cleared.
   */
  private QuestFilterViewBinder.QuestFilterViewHolder target;

  @UiThread
  public QuestFilterViewBinder$QuestFilterViewHolder_ViewBinding(QuestFilterViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming tvName, if tv_item_name is absent from the source view or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
