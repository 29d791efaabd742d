/*
 * Binds the RecyclerView and SmartRefreshLayout fields of a TcJYFragment to views found under the
 * given root, and clears them again on unbind.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class TcJYFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TcJYFragment target;

  public TcJYFragment_ViewBinding(TcJYFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without rv or layout_refresh fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TcJYFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
