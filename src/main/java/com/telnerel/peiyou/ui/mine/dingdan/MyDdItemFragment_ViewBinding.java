/*
 * Finds MyDdItemFragment's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields; unbind nulls both and then calls the base unbind, and a second unbind throws.
 */
package com.telnerel.peiyou.ui.mine.dingdan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class MyDdItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyDdItemFragment target;

  public MyDdItemFragment_ViewBinding(MyDdItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDdItemFragment target = this.target;
    // The target is cleared right after this check, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
