/*
 * Binds LearnCardFragment's only own view, the rv_list RecyclerView, after the base binding has
 * run, and clears it in unbind before releasing the base fields.
 */
package com.telnerel.peiyou.ui.learn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LearnCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LearnCardFragment target;

  public LearnCardFragment_ViewBinding(LearnCardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnCardFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
