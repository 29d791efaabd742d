/*
 * Binds the XinLiTjFragment toolbar, list, refresh layout and title views from the inflated layout
 * and wires the back button to clickBckImg; unbind reverses each step. The base class binding runs
 * first in the constructor and is cleared last in unbind.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XinLiTjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XinLiTjFragment target;

  private View view7f0a0365;

  public XinLiTjFragment_ViewBinding(final XinLiTjFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if an id is missing from the layout or has
    // another view type, so layout edits must keep these ids and types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    // The back view is kept in a field so unbind can remove its listener.
    view7f0a0365 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // calls clickBckImg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    XinLiTjFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why the fragment sees mRefreshLayout as null after unbinding.
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;

    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    super.unbind();
  }
}
