/*
 * Connects SMomFbFragment's refresh layout and list fields to views found by id in its layout, and
 * clears them in unbind(); no click handlers are set here.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

/**
 * Binds the refresh layout and list of SMomFbFragment.
 */
public class SMomFbFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SMomFbFragment target;

  @UiThread
  public SMomFbFragment_ViewBinding(SMomFbFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SMomFbFragment target = this.target;
    // A second unbind() finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's callbacks see a null mRefreshLayout and skip the reply.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
