/*
 * Connects LoginLinShiSetFragment to its layout. The constructor binds both password fields and
 * the outer layout, and attaches click listeners that call clickLogin and clickBckImg. unbind
 * clears those fields, detaches both listeners and then calls the base unbind.
 */
package com.telnerel.peiyou.ui.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LoginLinShiSetFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginLinShiSetFragment target;

  /**
   * Stored only so unbind can remove the listeners.
   */
  private View btnLoginView;
  private View ivBackView;

  public LoginLinShiSetFragment_ViewBinding(final LoginLinShiSetFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPass = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass, "field 'etPass'", AppCompatEditText.class);
    target.etPassCon = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass_con, "field 'etPassCon'", AppCompatEditText.class);
    // The outer layout is bound so initViewAndEvent can give it focus.
    target.csl = Utils.findRequiredViewAsType(source, R.id.csl, "field 'csl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    // Debounced so a quick double tap sends the password request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // The back image is only a click source and has no field in the fragment.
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
    LoginLinShiSetFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPass = null;
    target.etPassCon = null;
    target.csl = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
