/*
 * Binds a SettingFragment to its layout: four views are looked up and stored directly on the
 * fragment, and nine more get click listeners that forward to the fragment's matching click
 * methods. All lookups happen once in the constructor through ButterKnife's Utils, which throws
 * when a required id is absent or has the wrong type. A layout missing any of these ids therefore
 * fails at bind time rather than at the first click. unbind reverses the work and may run only
 * once, after which the fragment's bound fields are null.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept only so unbind can clear the fragment's fields; a null value here marks the binding as
   * already released.
   */
  private SettingFragment target;

  /**
   * Each of these holds a clickable view so unbind can detach its listener, since the fragment
   * keeps no field for most of them.
   */
  private View tvBfMsgView;

  private View tvTsView;

  private View tvPassView;

  private View tvGxView;

  private View tvPfView;

  private View tvLxView;

  private View tvZxView;

  private View tvAboutView;

  private View ivBackView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    // The base binding runs first, so its own bindings exist before this class adds the setting
    // screen's views.
    super(target, source);

    this.target = target;

    // The description string is used only in the exception message when the id is missing or the
    // view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_bf = Utils.findRequiredViewAsType(source, R.id.tv_bf, "field 'tv_bf'", TextView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bf_msg, "method 'clickBf'");
    tvBfMsgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches clickBf once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBf();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ts, "method 'clickTs'");
    tvTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'clickPass'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gx, "method 'clickGx'");
    tvGxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pf, "method 'clickPf'");
    tvPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPf();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lx, "method 'clickLx'");
    tvLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "method 'clickZx'");
    tvZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'clickAbout'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    // The fragment has no field for the back view, so only its listener is set and the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind is rejected with an exception instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_bf = null;
    target.tv_banben = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // anonymous listeners that capture the fragment.
    tvBfMsgView.setOnClickListener(null);
    tvBfMsgView = null;
    tvTsView.setOnClickListener(null);
    tvTsView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvGxView.setOnClickListener(null);
    tvGxView = null;
    tvPfView.setOnClickListener(null);
    tvPfView = null;
    tvLxView.setOnClickListener(null);
    tvLxView = null;
    tvZxView.setOnClickListener(null);
    tvZxView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Base cleanup runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
