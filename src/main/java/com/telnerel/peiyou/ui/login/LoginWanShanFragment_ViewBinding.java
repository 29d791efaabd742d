/*
 * Binds LoginWanShanFragment's three selector labels, name field and submit button from the
 * inflated view. Each click goes through a debouncing listener to the matching fragment method.
 * The clickable views are kept in fields so unbind can remove their listeners and clear the
 * fragment's view fields. unbind can run only once per binding.
 */
package com.telnerel.peiyou.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LoginWanShanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginWanShanFragment target;

  private View areaView;
  private View njView;
  private View bjView;
  private View loginView;

  public LoginWanShanFragment_ViewBinding(final LoginWanShanFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is missing from
    // the layout, so the layout must keep each of these ids.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'clickArea'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'clickNj'");
    target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    njView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_bj' and method 'clickBj'");
    target.tv_bj = Utils.castView(view, R.id.tv_bj, "field 'tv_bj'", TextView.class);
    bjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBj();
      }
    });
    // The name field has no click handler, so it is bound by type and no view reference is kept
    // for unbind.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The submit button is bound only for its click and is not a fragment field.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWanShanFragment target = this.target;
    // The first call nulls target, so a second call throws here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_area = null;
    target.tv_nj = null;
    target.tv_bj = null;
    target.et_name = null;

    // Removing each listener drops that listener's reference to the fragment.
    areaView.setOnClickListener(null);
    areaView = null;
    njView.setOnClickListener(null);
    njView = null;
    bjView.setOnClickListener(null);
    bjView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    super.unbind();
  }
}
