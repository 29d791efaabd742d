/*
 * Binds the history screen's views for ButterKnife. It fills the fragment's tv_km, mRecyclerView
 * and mRefreshLayout fields from the inflated source view. Taps on the km text and on the back
 * icon go to clickKm and clickBack through debouncing listeners. unbind undoes both halves, with
 * the base binding set up first and cleared last.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class MockHisFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MockHisFragment target;

  private View tvKmView;

  private View ivBackView;

  public MockHisFragment_ViewBinding(final MockHisFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_km is needed both as a field and as a click source, so the view is kept in tvKmView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_km, "field 'tv_km' and method 'clickKm'");
    target.tv_km = Utils.castView(view, R.id.tv_km, "field 'tv_km'", TextView.class);
    tvKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKm();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MockHisFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_km = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    tvKmView.setOnClickListener(null);
    tvKmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
