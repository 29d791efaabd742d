/*
 * Binds the list, refresh layout and tv_tz of a BxqZyTjItemFragment and forwards debounced clicks
 * on tv_tz to clickTz. unbind nulls those fields, detaches the listener and then calls the base
 * unbind. A second call throws IllegalStateException because target is already null.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqZyTjItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqZyTjItemFragment target;

  private View tvTzView;

  @UiThread
  public BxqZyTjItemFragment_ViewBinding(final BxqZyTjItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the tv_tz field and its click listener; castView checks that the view
    // is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_tz, "field 'tv_tz' and method 'clickTz'");
    target.tv_tz = Utils.castView(view, R.id.tv_tz, "field 'tv_tz'", TextView.class);
    tvTzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTz();
      }
    });
  }

  @Override
  public void unbind() {
    BxqZyTjItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of running
    // again.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_tz = null;

    tvTzView.setOnClickListener(null);
    tvTzView = null;

    super.unbind();
  }
}
