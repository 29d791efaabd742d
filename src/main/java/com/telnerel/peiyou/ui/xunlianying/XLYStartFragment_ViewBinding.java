/*
 * Binds tv_title1 and btn_nj of XLYStartFragment and routes three clicks, for btn_nj, btn_start
 * and iv_back, to clickNj, clickXqStart and clickBckImg. Each click-bound view is kept in a field
 * so unbind can detach its listener after clearing the fragment's fields. Then it hands over to
 * the base binding, and a second unbind throws.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XLYStartFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XLYStartFragment target;

  /**
   * These three fields hold btn_nj, btn_start and iv_back, in that order, for removing their
   * listeners in unbind.
   */
  private View view7f0a0110;

  private View view7f0a0117;

  private View view7f0a0365;

  public XLYStartFragment_ViewBinding(final XLYStartFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    View view;
    // btn_nj serves as both a field and a click target, so one lookup supplies the cast field and
    // the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_nj, "field 'btn_nj' and method 'clickNj'");
    target.btn_nj = Utils.castView(view, R.id.btn_nj, "field 'btn_nj'", AppCompatButton.class);
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    // btn_start and iv_back are bound only for clicks and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'clickXqStart'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXqStart();
      }
    });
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
    XLYStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;
    target.btn_nj = null;

    // Detaching the listeners drops their references to the fragment, which unbind has already
    // disconnected from this binding.
    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    super.unbind();
  }
}
