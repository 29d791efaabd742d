/*
 * Connects an XLYItemViewHolder to its row view. The constructor finds the tv_item_name TextView
 * and stores it as tvName, and unbind() clears it. A second unbind() throws because the target is
 * already null.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestItemViewBinder.XLYItemViewHolder;

public class QuestItemViewBinder$XLYItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which marks this binding as spent.
   */
  private QuestItemViewBinder.XLYItemViewHolder target;

  @UiThread
  public QuestItemViewBinder$XLYItemViewHolder_ViewBinding(XLYItemViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming tvName, if tv_item_name is missing from the source view or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XLYItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
