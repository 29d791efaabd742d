/*
 * ButterKnife binding that finds the fragment's views in the inflated layout, assigns them to its
 * annotated fields, and routes taps on the filter bar to clickSelect. unbind reverses this by
 * clearing the fields and the listener, and calls the base binding's unbind last.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class CardListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardListFragment target;

  private View clSelectView;

  public CardListFragment_ViewBinding(final CardListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    // The same view is both the cl_select field and the click target, so it is kept in
    // clSelectView for unbind to detach the listener.
    View view = Utils.findRequiredView(source, R.id.cl_select, "field 'cl_select' and method 'clickSelect'");
    target.cl_select = Utils.castView(view, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
    clSelectView = view;
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a
    // quick double tap reaches clickSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    CardListFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails at once instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_nj = null;
    target.tv_km = null;
    target.tv_bb = null;
    target.cl_select = null;

    clSelectView.setOnClickListener(null);
    clSelectView = null;

    super.unbind();
  }
}
