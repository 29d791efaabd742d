/*
 * Binds LoadMoreFragment's four view fields and the back-button click from its inflated layout,
 * and releases them on unbind. Each lookup uses a findRequired call, which throws when the id is
 * missing or the view has the wrong type. Back clicks pass through a debouncing listener to
 * clickBckImg, which pops the fragment. unbind works once: it nulls the fragment's view fields,
 * which is why LoadMoreFragment null-checks mRefreshLayout in its callbacks.
 */
package com.telnerel.peiyou.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LoadMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoadMoreFragment target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View viewIvBack;

  public LoadMoreFragment_ViewBinding(final LoadMoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.csl = Utils.findRequiredViewAsType(source, R.id.csl, "field 'csl'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    LoadMoreFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The superclass is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
