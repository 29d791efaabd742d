/*
 * Connects ShouCangKcFragment's list and refresh-layout fields to views in an inflated root, and
 * later disconnects them. The constructor lets the base binding run first and then looks up each
 * view by id with a type check. unbind nulls both fields before delegating to the base unbind, and
 * it may run only once per binding.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class ShouCangKcFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShouCangKcFragment target;

  public ShouCangKcFragment_ViewBinding(ShouCangKcFragment target, View source) {
    super(target, source);
    this.target = target;

    // The quoted field label is only used in the error raised when the id is missing or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangKcFragment target = this.target;
    // target is nulled just below, so a second unbind on the same binding always lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
