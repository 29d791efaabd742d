/*
 * Connects TeacherSubFragment's fields and click methods to its layout. The constructor stores
 * iv_upload, et_name and et_bh in the fragment. It sends clicks on iv_upload, iv_back and tv_sub
 * to clickUpload, clickBckImg and clickSub through debouncing listeners. unbind clears these
 * fields and listeners, and throws if it is called twice.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class TeacherSubFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeacherSubFragment target;

  /**
   * Kept so unbind can remove the listeners. Only iv_upload is also stored on the fragment.
   */
  private View ivUploadView;
  private View ivBackView;
  private View tvSubView;

  public TeacherSubFragment_ViewBinding(final TeacherSubFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id. The text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'clickUpload'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpload();
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_bh = Utils.findRequiredViewAsType(source, R.id.et_bh, "field 'et_bh'", EditText.class);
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
    TeacherSubFragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_upload = null;
    target.et_name = null;
    target.et_bh = null;

    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
