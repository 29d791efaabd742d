/*
 * Connects RegisterFragment to its inflated layout. It looks up the fragment's view fields and
 * sets click listeners that call its handler methods. unbind later sets those fields to null and
 * removes the listeners, and a second unbind call throws.
 */
package com.telnerel.peiyou.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivDeleteView;
  private View btnMsgView;
  private View btnLoginView;
  private View tvTkView;
  private View tvZcView;
  private View ivBackView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an error; the text argument names the field
    // in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    // iv_delete and btn_msg are both fields and click targets, so each is found once, cast, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_msg, "field 'etMsg'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    // These four views are bound only for their click methods and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'clickTk'");
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'clickZc'");
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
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
    RegisterFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding views after its view is
    // destroyed.
    target.etPhone = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_regist = null;
    target.iv_delete = null;
    target.etMsg = null;
    target.btn_msg = null;

    // Removing the listeners stops the views from referring back to the fragment.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base class bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
