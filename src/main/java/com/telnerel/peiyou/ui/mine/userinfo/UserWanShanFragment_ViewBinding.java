/*
 * Wires the profile fragment's view fields and click handlers to views in the inflated layout.
 * Each clickable view gets a DebouncingOnClickListener that forwards to the matching fragment
 * method. The views are kept so that unbind can null the fragment's fields, detach every listener
 * and drop the fragment. Unbinding is allowed only once.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class UserWanShanFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null until unbind runs. Null marks the bindings as cleared.
   */
  private UserWanShanFragment target;

  /**
   * Clickable views are held separately so unbind can detach their listeners, including the back
   * button, which has no field on the fragment.
   */
  private View viewBj;

  private View viewSchool;

  private View viewNj;

  private View viewSave;

  private View viewBack;

  public UserWanShanFragment_ViewBinding(final UserWanShanFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required-view lookups fail if the layout lacks the id. The description string names the
    // field or method in that failure message.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_bj' and method 'clickBj'");
    target.tv_bj = Utils.castView(view, R.id.tv_bj, "field 'tv_bj'", TextView.class);
    viewBj = view;
    // Debouncing drops rapid repeated clicks, so a double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBj();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tv_school' and method 'clickSchool'");
    target.tv_school = Utils.castView(view, R.id.tv_school, "field 'tv_school'", TextView.class);
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'clickNianji'");
    target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    viewNj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNianji();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'clickSave'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    // The back button is bound only for its click handler, because the fragment keeps no reference
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserWanShanFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment's network callbacks check its views for null before
    // writing to them.
    target.et_name = null;
    target.tv_bj = null;
    target.tv_school = null;
    target.tv_nj = null;
    target.tv_save = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // forwarding callbacks.
    viewBj.setOnClickListener(null);
    viewBj = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewNj.setOnClickListener(null);
    viewNj = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // The base binding's own cleanup runs after this class's fields are cleared.
    super.unbind();
  }
}
