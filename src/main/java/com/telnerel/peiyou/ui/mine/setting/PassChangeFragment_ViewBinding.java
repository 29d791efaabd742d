/*
 * Binds PassChangeFragment's views. The constructor fills the three edit fields and btn_msg from
 * the layout and attaches debouncing click listeners that call clickMsg, clickLogin and
 * clickBckImg. It keeps each clicked view so unbind can detach it. unbind nulls the fragment's
 * view fields and the listeners, then lets the base binding finish; a second unbind throws.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class PassChangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PassChangeFragment target;

  private View btnMsgView;

  private View btnLoginView;

  private View ivBackView;

  public PassChangeFragment_ViewBinding(final PassChangeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_yz, "field 'etCode'", AppCompatEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass, "field 'etPass'", AppCompatEditText.class);
    target.etPassCon = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass_con, "field 'etPassCon'", AppCompatEditText.class);
    // btn_msg is both a bound field and a click target. The view is looked up once, cast to
    // AppCompatTextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatTextView.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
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
    // Copied to a local before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    PassChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it no longer holds these views once the binding is
    // released.
    target.etCode = null;
    target.etPass = null;
    target.etPassCon = null;
    target.btn_msg = null;

    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
