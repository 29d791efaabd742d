/*
 * Connects SMomBjFragment's annotated fields to views from its layout: the constructor looks each
 * view up by id and casts it, and unbind() reverses this. Each binding is released once; unbind()
 * clears this object's target, so a second call throws.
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

/**
 * Binds the refresh layout, list and tv_create of SMomBjFragment and routes tv_create clicks to
 * clickCreate().
 */
public class SMomBjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SMomBjFragment target;

  /**
   * Kept so unbind() can remove the click listener it set on that view.
   */
  private View tvCreateView;

  @UiThread
  public SMomBjFragment_ViewBinding(final SMomBjFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or has another type;
    // the quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_create, "field 'tv_create' and method 'clickCreate'");
    target.tv_create = Utils.castView(view, R.id.tv_create, "field 'tv_create'", TextView.class);
    tvCreateView = view;
    // The debouncing listener ignores further clicks that come in quick succession, so one tap
    // opens one create page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreate();
      }
    });
  }

  @Override
  public void unbind() {
    SMomBjFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_create = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener after unbind.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;

    // Parent bindings are released after this class's own fields.
    super.unbind();
  }
}
