/*
 * Connects a result view holder to its layout: the constructor finds the required text view by id
 * and stores it in the holder, and unbind clears that reference so the holder no longer keeps the
 * view.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ExamResultViewBinder$QuestResultViewHolder_ViewBinding implements Unbinder {
  private ExamResultViewBinder.QuestResultViewHolder target;

  @UiThread
  public ExamResultViewBinder$QuestResultViewHolder_ViewBinding(
      ExamResultViewBinder.QuestResultViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultViewBinder.QuestResultViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
