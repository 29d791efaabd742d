/*
 * Binds the toolbar, title, refresh layout and list fields of LiZhiFragment from its view, and
 * routes iv_back clicks to clickBckImg through a debouncing listener. The class extends the base
 * fragment's binding: the constructor lets the base class bind first. unbind clears this class's
 * fields and listener before calling super.unbind, which finishes the teardown.
 */
package com.telnerel.peiyou.ui.lizhi;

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

public class LiZhiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiZhiFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment has no field for the
   * back button.
   */
  private View ivBackView;

  @UiThread
  public LiZhiFragment_ViewBinding(final LiZhiFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  /**
   * this.target is nulled before anything else, so a second call throws at the check instead of
   * repeating the teardown.
   */
  @Override
  public void unbind() {
    LiZhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
