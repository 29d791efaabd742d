/*
 * ButterKnife binding for LoginFragment. The constructor finds the four required view fields and
 * attaches debounced click listeners to nine views, each calling one of the fragment's click
 * methods, and keeps each view so unbind can detach it. unbind nulls the fields, removes and drops
 * every listener, then lets the base binding do the same; a second call throws.
 */
package com.telnerel.peiyou.ui.login;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Nulled by unbind, which also uses it to detect a repeated unbind.
   */
  private LoginFragment target;

  /**
   * This and the following view fields exist only so unbind can remove their listeners.
   */
  private View clearView;

  private View dxView;

  private View loginView;

  private View registView;

  private View findView;

  private View tkView;

  private View zcView;

  private View cardView;

  private View backView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    // The base binding binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // quoted text in the message.
    target.tl_phone = Utils.findRequiredViewAsType(source, R.id.tl_phone, "field 'tl_phone'", TextInputLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass, "field 'etPass'", AppCompatEditText.class);
    // iv_delete is both a field and a click target, so one lookup serves both, and the cast to
    // ImageView is done separately.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks that arrive before the first one is
    // handled, so a double tap on login does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'clickDX'");
    dxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDX();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'clickRegist'");
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'clickFind'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'clickTk'");
    tkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'clickZc'");
    zcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card, "method 'clickCard'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tl_phone = null;
    target.etPhone = null;
    target.etPass = null;
    target.iv_delete = null;

    // Removing the listeners stops these views from holding a reference to the fragment.
    clearView.setOnClickListener(null);
    clearView = null;
    dxView.setOnClickListener(null);
    dxView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registView.setOnClickListener(null);
    registView = null;
    findView.setOnClickListener(null);
    findView = null;
    tkView.setOnClickListener(null);
    tkView = null;
    zcView.setOnClickListener(null);
    zcView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
