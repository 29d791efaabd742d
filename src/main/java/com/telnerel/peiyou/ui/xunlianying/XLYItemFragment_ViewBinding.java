/*
 * Binds the views of the XLYItemFragment layout to that fragment and routes five clicks to its
 * handlers. The constructor looks up each view in source, writes it into the fragment's fields,
 * and keeps every click-bound view in its own field so the listener can be detached later. unbind
 * reverses this once: it clears the fragment's fields, removes the listeners and then calls the
 * base binding's unbind. The constructor must run before unbind, and unbind may run only once per
 * instance.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XLYItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind finds null and throws.
   */
  private XLYItemFragment target;

  /**
   * This field and the four after it hold the views that get click listeners, so unbind can remove
   * each listener without looking the view up again.
   */
  private View view7f0a03cb;

  private View view7f0a078a;

  private View view7f0a07f9;

  private View view7f0a0767;

  private View view7f0a0743;

  public XLYItemFragment_ViewBinding(final XLYItemFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain every id bound here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_tm = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'tv_tm'", TextView.class);
    View view;
    // iv_tm is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_tm, "field 'iv_tm' and method 'clickImg'");
    target.iv_tm = Utils.castView(view, R.id.iv_tm, "field 'iv_tm'", AppCompatImageView.class);
    view7f0a03cb = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled, so a double tap does not call clickImg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_tv, "field 'textView'", TextView.class);
    target.bottom_ts = Utils.findRequiredViewAsType(source, R.id.bottom_ts, "field 'bottom_ts'", TextView.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", RelativeLayout.class);
    target.design_bottom_sheet_bar = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet_bar, "field 'design_bottom_sheet_bar'", ConstraintLayout.class);
    // tv_share, tv_yq, tv_previous and tv_next are bound only for their clicks; the fragment gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    view7f0a078a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yq, "method 'clickYq'");
    view7f0a07f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYq();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'clickPre'");
    view7f0a0767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    view7f0a0743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    XLYItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a failure further down still leaves this binding marked
    // as used.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_count = null;
    target.tv_tm = null;
    target.iv_tm = null;
    target.btn_start = null;
    target.textView = null;
    target.bottom_ts = null;
    target.bottom_sheet = null;
    target.design_bottom_sheet_bar = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listeners after unbind.
    view7f0a03cb.setOnClickListener(null);
    view7f0a03cb = null;
    view7f0a078a.setOnClickListener(null);
    view7f0a078a = null;
    view7f0a07f9.setOnClickListener(null);
    view7f0a07f9 = null;
    view7f0a0767.setOnClickListener(null);
    view7f0a0767 = null;
    view7f0a0743.setOnClickListener(null);
    view7f0a0743 = null;

    // Runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
