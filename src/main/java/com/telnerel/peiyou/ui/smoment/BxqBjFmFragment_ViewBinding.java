/*
 * Connects the cover-picking fragment's list to rv_fm and sends clicks on iv_back and tv_sub to
 * clickBckImg and clickSub. Those methods are package-private, so this same-package class can call
 * them. The two button views are stored only so unbind can remove their listeners, and unbind
 * throws if called twice.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqBjFmFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqBjFmFragment target;

  private View backView;

  private View tvSubView;

  public BxqBjFmFragment_ViewBinding(final BxqBjFmFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fm, "field 'mRecyclerView'", RecyclerView.class);
    // The description names only the method because no fragment field holds this view;
    // findRequiredView uses it in its error when iv_back is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'clickSub'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
  }

  @Override
  public void unbind() {
    BxqBjFmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;

    super.unbind();
  }
}
