/*
 * Connects LoginLinShiFragment to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the fragment's fields. It attaches click listeners that call clickMsg
 * and clickLogin. unbind reverses this by clearing the fields, removing the listeners and then
 * calling the base unbind.
 */
package com.telnerel.peiyou.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LoginLinShiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginLinShiFragment target;

  /**
   * Kept only so unbind can detach the listeners it set.
   */
  private View btnMsgView;
  private View btnLoginView;

  public LoginLinShiFragment_ViewBinding(final LoginLinShiFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_msg, "field 'etMsg'", AppCompatEditText.class);
    // btn_msg is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
    btnMsgView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so one tap cannot fire two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_classes = Utils.findRequiredViewAsType(source, R.id.tv_classes, "field 'tv_classes'", TextView.class);
    // The login button has a click handler but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginLinShiFragment target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etMsg = null;
    target.btn_msg = null;
    target.tv_name = null;
    target.tv_school = null;
    target.tv_grade = null;
    target.tv_classes = null;

    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
