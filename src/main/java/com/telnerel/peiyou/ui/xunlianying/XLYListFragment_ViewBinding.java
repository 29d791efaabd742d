/*
 * Binds the toolbar, title, refresh layout and list of XLYListFragment to its fields and wires the
 * back image to clickBckImg. unbind clears those fields, detaches the listener and then defers to
 * the base binding. It may run only once.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XLYListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XLYListFragment target;

  /**
   * Holds the iv_back view so unbind can remove its click listener.
   */
  private View view7f0a0365;

  public XLYListFragment_ViewBinding(final XLYListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup throws if the id is missing or has the wrong type, so all four views must be in
    // the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // iv_back gets no field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    XLYListFragment target = this.target;
    // Reaching this with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    super.unbind();
  }
}
