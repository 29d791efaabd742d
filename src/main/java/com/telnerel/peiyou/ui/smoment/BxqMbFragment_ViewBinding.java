/*
 * Wires a BxqMbFragment to its inflated layout. The constructor finds the recycler view and the
 * back button in the source view, and attaches a debounced click handler that calls clickBckImg.
 * unbind reverses each step and may run only once after construction.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqMbFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqMbFragment target;

  private View view7f0a0365;

  public BxqMbFragment_ViewBinding(BxqMbFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout has no view with this id or the view
    // is not a RecyclerView, so a layout change shows up here rather than later as a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mb, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqMbFragment target = this.target;
    // Clearing target first makes this method one-shot: a repeated unbind hits this check and
    // throws instead of dereferencing null further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener is detached before the reference is dropped, so the button no longer holds a
    // callback that captured the target.
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    super.unbind();
  }
}
