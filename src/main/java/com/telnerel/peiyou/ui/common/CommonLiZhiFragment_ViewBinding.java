/*
 * Binds CommonLiZhiFragment's toolbar, title and text field, hooks up its send and back clicks,
 * and reverses all of this in unbind. Only the send button and the back icon get listeners, so
 * only those two views are held here.
 */
package com.telnerel.peiyou.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class CommonLiZhiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonLiZhiFragment target;

  private View btnFabuView;
  private View ivBackView;

  public CommonLiZhiFragment_ViewBinding(final CommonLiZhiFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_gy = Utils.findRequiredViewAsType(source, R.id.et_gy, "field 'et_gy'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'clickFabu'");
    btnFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFabu();
      }
    });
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
    CommonLiZhiFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.et_gy = null;

    // Removing the listeners stops these views from holding the anonymous listener objects, which
    // refer to the fragment.
    btnFabuView.setOnClickListener(null);
    btnFabuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
