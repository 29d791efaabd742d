/*
 * Connects a FilterTitleViewHolder to its row view. The constructor finds the tv_title TextView in
 * the source view and stores it in the holder, and unbind() later clears that field. unbind()
 * works only once per binding, because it nulls its own target.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestFilterTitleViewBinder.FilterTitleViewHolder;

public class QuestFilterTitleViewBinder$FilterTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets this to null, which is how a second unbind() call is
   * detected and rejected.
   */
  private QuestFilterTitleViewBinder.FilterTitleViewHolder target;

  @UiThread
  public QuestFilterTitleViewBinder$FilterTitleViewHolder_ViewBinding(FilterTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the source has no tv_title view or that view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
