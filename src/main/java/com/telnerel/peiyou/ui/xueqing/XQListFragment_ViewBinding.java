/*
 * Connects XQListFragment to its layout. It stores both buttons and the RecyclerView in the
 * fragment's fields and routes clicks on tv_pre, tv_next and iv_back to clickPre, clickNext and
 * clickBckImg. The superclass binding runs first, and unbind clears this class's fields and
 * listeners before calling super.unbind. Every lookup is required, so a missing or wrongly typed
 * view throws during construction.
 */
package com.telnerel.peiyou.ui.xueqing;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XQListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XQListFragment target;

  private View tvPreView;

  private View tvNextView;

  /**
   * iv_back has no field on the fragment, so its view is kept only so unbind can remove its
   * listener.
   */
  private View ivBackView;

  @UiThread
  public XQListFragment_ViewBinding(final XQListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tv_pre' and method 'clickPre'");
    target.tv_pre = Utils.castView(view, R.id.tv_pre, "field 'tv_pre'", AppCompatButton.class);
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'clickNext'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", AppCompatButton.class);
    tvNextView = view;
    // Debouncing drops a quick second tap on next, which helps avoid two submissions from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    // rvXq is bound with no listener, so unbind only nulls it.
    target.rvXq = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvXq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    XQListFragment target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pre = null;
    target.tv_next = null;
    target.rvXq = null;

    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is released last, after this class's listeners are removed.
    super.unbind();
  }
}
