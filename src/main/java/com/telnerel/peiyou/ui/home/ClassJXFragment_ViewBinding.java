/*
 * Binds four view fields of ClassJXFragment and wires its back icon to clickBckImg, on top of
 * BaseFragment_ViewBinding. The constructor lets the base class bind first. unbind clears the
 * fields and removes the click listener before the base class clears its own. A second unbind
 * throws because target is already null.
 */
package com.telnerel.peiyou.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class ClassJXFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassJXFragment target;

  /**
   * Holds the back view so unbind can take its listener off again.
   */
  private View view7f0a0365;

  public ClassJXFragment_ViewBinding(final ClassJXFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup: a layout without iv_back throws here, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    // Debouncing drops rapid repeat taps, so a double tap calls clickBckImg once rather than
    // popping twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    ClassJXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    super.unbind();
  }
}
