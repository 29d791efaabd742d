/*
 * Connects LoginDXFragment's annotated fields and click methods to views found in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view, assigns the four
 * fields, and gives seven views a DebouncingOnClickListener that calls the matching fragment
 * method. Each of those seven views is kept in its own field so unbind can remove its listener.
 * unbind clears the fragment fields and those listeners, then hands over to the base class, and
 * may run only once.
 */
package com.telnerel.peiyou.ui.login;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LoginDXFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LoginDXFragment target;

  /**
   * One field per view that received a click listener, kept only so unbind can detach it.
   */
  private View view2131362685;

  private View view2131362062;

  private View view2131362061;

  private View view2131363704;

  private View view2131363774;

  private View view2131363840;

  private View view2131362661;

  public LoginDXFragment_ViewBinding(final LoginDXFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not found in source.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    // iv_delete is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131362685 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_msg, "field 'etMsg'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
    view2131362062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    // btn_login and the views after it only have click methods, so no fragment field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    view2131362061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'clickRegist'");
    view2131363704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'clickTk'");
    view2131363774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'clickZc'");
    view2131363840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view2131362661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    LoginDXFragment target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.iv_delete = null;
    target.etMsg = null;
    target.btn_msg = null;

    view2131362685.setOnClickListener(null);
    view2131362685 = null;
    view2131362062.setOnClickListener(null);
    view2131362062 = null;
    view2131362061.setOnClickListener(null);
    view2131362061 = null;
    view2131363704.setOnClickListener(null);
    view2131363704 = null;
    view2131363774.setOnClickListener(null);
    view2131363774 = null;
    view2131363840.setOnClickListener(null);
    view2131363840 = null;
    view2131362661.setOnClickListener(null);
    view2131362661 = null;

    // The base class bindings are released after this class's own.
    super.unbind();
  }
}
