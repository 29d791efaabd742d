/*
 * Connects CreateBjFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the matching fragment field, and attaches click listeners that call clickChoseNj,
 * clickBckImg and clickSub. The clickable views are kept in fields so that unbind can detach their
 * listeners and clear the fragment's five view references.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class CreateBjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreateBjFragment target;

  private View tvNjChoseView;

  private View ivBackView;

  private View tvSubView;

  /**
   * Every lookup is required, so a layout that lacks one of these ids fails here, with the quoted
   * field or method name in the error message.
   */
  public CreateBjFragment_ViewBinding(final CreateBjFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    // tv_nj_chose is both a field and a click target, so one lookup serves both through castView.
    view = Utils.findRequiredView(source, R.id.tv_nj_chose, "field 'tv_nj_chose' and method 'clickChoseNj'");
    target.tv_nj_chose = Utils.castView(view, R.id.tv_nj_chose, "field 'tv_nj_chose'", TextView.class);
    tvNjChoseView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread's next pass,
    // so a quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChoseNj();
      }
    });
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'clickSub'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
      }
    });
  }

  @Override
  public void unbind() {
    CreateBjFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_count = null;
    target.et_bz = null;
    target.tv_nj_chose = null;
    target.tv_bz = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous classes.
    tvNjChoseView.setOnClickListener(null);
    tvNjChoseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;

    super.unbind();
  }
}
