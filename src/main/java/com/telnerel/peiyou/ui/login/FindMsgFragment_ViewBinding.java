/*
 * Wires FindMsgFragment to its layout. The constructor looks up each annotated view by id, casts
 * it to the field's type and stores it in the fragment. It also gives each clickable view a Butter
 * Knife DebouncingOnClickListener that forwards to the matching handler and drops rapid repeat
 * clicks. unbind undoes all of this.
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

public class FindMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private FindMsgFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View tvZcView;
  private View tvTkView;
  private View ivDeleteView;
  private View btnMsgView;
  private View btnLoginView;
  private View ivBackView;

  public FindMsgFragment_ViewBinding(final FindMsgFragment target, View source) {
    // The base binding handles BaseFragment's own views first.
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.tv_bottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'tv_bottom1'", TextView.class);
    View view;
    // Views that have both a field and a handler are found once and then cast. The quoted
    // description appears in the exception if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tv_zc' and method 'clickZc'");
    target.tv_zc = Utils.castView(view, R.id.tv_zc, "field 'tv_zc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "field 'tv_tk' and method 'clickTk'");
    target.tv_tk = Utils.castView(view, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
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
    // btn_login and iv_back have handlers but no fields, so they are not cast.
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
    FindMsgFragment target = this.target;
    // Calling unbind twice fails here instead of meeting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.etPhone = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_regist = null;
    target.tv_bottom1 = null;
    target.tv_zc = null;
    target.tv_tk = null;
    target.iv_delete = null;
    target.etMsg = null;
    target.btn_msg = null;

    // Clearing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base bindings are released only after this class's own.
    super.unbind();
  }
}
