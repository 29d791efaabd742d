/*
 * Binds the title, the tv_fb button, the refresh layout and the list of BxqFbDetailFragment, and
 * wires tv_fb to clickFb and iv_back to clickBckImg through debounced listeners. The constructor
 * runs after the parent binding. unbind rejects a second call, nulls the four fragment fields,
 * detaches both listeners and then calls the parent.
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

public class BxqFbDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqFbDetailFragment target;

  private View tvFbView;

  private View backView;

  public BxqFbDetailFragment_ViewBinding(final BxqFbDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_fb is both a fragment field and a click source, so the same view is cast into the field
    // and also kept in tvFbView.
    view = Utils.findRequiredView(source, R.id.tv_fb, "field 'tv_fb' and method 'clickFb'");
    target.tv_fb = Utils.castView(view, R.id.tv_fb, "field 'tv_fb'", TextView.class);
    tvFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFb();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // iv_back has no fragment field. It is held only in backView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqFbDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_fb = null;
    target.mRefresh = null;
    target.mRecyclerView = null;

    tvFbView.setOnClickListener(null);
    tvFbView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
