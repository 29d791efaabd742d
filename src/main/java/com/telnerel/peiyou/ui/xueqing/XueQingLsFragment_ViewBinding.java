/*
 * Connects XueQingLsFragment's toolbar, title, refresh layout and list fields, plus its two back
 * handlers, to views under the given root. unbind removes the listeners and nulls those fields.
 * This is why the fragment's network callbacks check mRefreshLayout and mRecyclerView for null.
 */
package com.telnerel.peiyou.ui.xueqing;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XueQingLsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XueQingLsFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362661;

  private View view2131362045;

  public XueQingLsFragment_ViewBinding(final XueQingLsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view2131362661 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBckBtn'");
    view2131362045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckBtn();
      }
    });
  }

  @Override
  public void unbind() {
    XueQingLsFragment target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    // From here on, callbacks still pending in the fragment see this field as null.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131362661.setOnClickListener(null);
    view2131362661 = null;
    view2131362045.setOnClickListener(null);
    view2131362045 = null;

    super.unbind();
  }
}
