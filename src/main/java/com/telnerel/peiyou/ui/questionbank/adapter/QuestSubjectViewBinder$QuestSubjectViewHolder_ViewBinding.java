/*
 * Wires the subject holder's iv_img to the ImageView in its item view, and nulls it again on
 * unbind.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class QuestSubjectViewBinder$QuestSubjectViewHolder_ViewBinding implements Unbinder {
  private QuestSubjectViewBinder.QuestSubjectViewHolder target;

  public QuestSubjectViewBinder$QuestSubjectViewHolder_ViewBinding(
      QuestSubjectViewBinder.QuestSubjectViewHolder target, View source) {
    this.target = target;

    // Construction fails if the item layout has no ImageView with this id.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestSubjectViewBinder.QuestSubjectViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
