/*
 * Butter Knife binding for MockTestFragment: the constructor looks up each required view in
 * source, stores it in the matching fragment field and, for tappable views, installs a debouncing
 * listener that forwards to the fragment's click method. The views that get listeners are kept in
 * this object so unbind can detach those listeners. unbind clears the fragment's view fields and
 * then lets the base binding release its own state. A second unbind throws, because target is
 * already null.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class MockTestFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MockTestFragment target;

  /**
   * Views with click listeners, held only so unbind can remove those listeners.
   */
  private View jlClickView;
  private View njClickView;
  private View kmClickView;
  private View zjClickView;
  private View commitClickView;
  private View backClickView;

  public MockTestFragment_ViewBinding(final MockTestFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_jl, "field 'tv_jl' and method 'clickHis'");
    target.tv_jl = Utils.castView(view, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    jlClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid burst
    // of taps reaches the fragment's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'clickNj'");
    target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    njClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_km, "field 'tv_km' and method 'clickKm'");
    target.tv_km = Utils.castView(view, R.id.tv_km, "field 'tv_km'", TextView.class);
    kmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zj, "field 'tv_zj' and method 'clickZj'");
    target.tv_zj = Utils.castView(view, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    zjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZj();
      }
    });
    // These views have no click method bound here, so each is looked up and cast in one step; the
    // fragment's initView adds the checkbox listeners.
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_no_1, "field 'tv_no_1'", TextView.class);
    target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_no_2, "field 'tv_no_2'", TextView.class);
    target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_no_3, "field 'tv_no_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'clickContinue'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", AppCompatButton.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue();
      }
    });
    // The back arrow has no field in the fragment; only its click is bound, to clickBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MockTestFragment target = this.target;
    // Rejects a second unbind, since the fields it would clear are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jl = null;
    target.tv_nj = null;
    target.tv_km = null;
    target.tv_zj = null;
    target.cb_1 = null;
    target.tv_1 = null;
    target.tv_no_1 = null;
    target.cb_2 = null;
    target.tv_2 = null;
    target.tv_no_2 = null;
    target.cb_3 = null;
    target.tv_3 = null;
    target.tv_no_3 = null;
    target.btn_commit = null;

    // Listeners are removed from the held views so those views no longer reference the fragment
    // through them.
    jlClickView.setOnClickListener(null);
    jlClickView = null;
    njClickView.setOnClickListener(null);
    njClickView = null;
    kmClickView.setOnClickListener(null);
    kmClickView = null;
    zjClickView.setOnClickListener(null);
    zjClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // The base class unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
