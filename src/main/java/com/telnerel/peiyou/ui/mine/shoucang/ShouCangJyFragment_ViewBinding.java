/*
 * Binds ShouCangJyFragment's list and refresh layout to views from the inflated layout and clears
 * both on unbind, which throws if it is called a second time.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class ShouCangJyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShouCangJyFragment target;

  public ShouCangJyFragment_ViewBinding(ShouCangJyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so a missing id or a wrong view type fails at bind time rather than
    // surfacing later as a null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangJyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment's null checks on mRefreshLayout skip late
    // replies.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
