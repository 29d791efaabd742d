/*
 * Binds BxqFbFragment's title, refresh layout and list, and routes iv_back clicks to clickBckImg
 * and tv_fb clicks to clickFb. Unlike the detail binding, tv_fb here is not stored in a fragment
 * field. Both clickable views are kept only in this class so unbind can clear their listeners. A
 * second unbind throws because target is nulled on the first.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqFbFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqFbFragment target;

  private View backView;

  private View tvFbView;

  public BxqFbFragment_ViewBinding(final BxqFbFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The SmartRefreshLayout comes from layout_refresh and the list from rv. The layout must
    // contain both, or construction throws.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fb, "method 'clickFb'");
    tvFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFb();
      }
    });
  }

  @Override
  public void unbind() {
    BxqFbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRefresh = null;
    target.mRecyclerView = null;

    // Listeners are detached after the fragment fields are cleared, and the parent unbinds last.
    backView.setOnClickListener(null);
    backView = null;
    tvFbView.setOnClickListener(null);
    tvFbView = null;

    super.unbind();
  }
}
