/*
 * Binds XinComListFragment's toolbar, list, refresh layout and title to the views with those ids,
 * after the base binding has run. It sends taps on the back icon to clickBckImg through a
 * debouncing listener. unbind clears the fields, removes that listener and then lets the base
 * class release its own part; a second call throws.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XinComListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XinComListFragment target;

  /**
   * The back icon is kept here so unbind can remove its listener.
   */
  private View view7f0a0365;

  @UiThread
  public XinComListFragment_ViewBinding(final XinComListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    // The debouncing listener skips taps that come right after one it has just handled, so a quick
    // double tap runs clickBckImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    XinComListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    // The base class is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
