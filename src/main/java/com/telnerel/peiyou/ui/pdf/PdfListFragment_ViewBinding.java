/*
 * Looks up the list's RecyclerView and SmartRefreshLayout in the fragment's root view and stores
 * them on the fragment, throwing if either id is missing or has another type. unbind may run once
 * and nulls both fields before releasing the base binding.
 */
package com.telnerel.peiyou.ui.pdf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class PdfListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdfListFragment target;

  public PdfListFragment_ViewBinding(PdfListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PdfListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, PdfListFragment's null checks on mRefreshLayout keep late
    // network results from failing.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
