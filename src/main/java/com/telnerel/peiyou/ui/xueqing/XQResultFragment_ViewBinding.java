/*
 * Connects XQResultFragment's view fields and its three click handlers to views found under the
 * given root, and undoes this in unbind. Each looked-up view must exist and have the expected
 * type, or the lookup throws. Once unbind has run, the fragment's view fields are null.
 */
package com.telnerel.peiyou.ui.xueqing;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XQResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XQResultFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362071;

  private View view2131363621;

  private View view2131362661;

  public XQResultFragment_ViewBinding(final XQResultFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title_xq = Utils.findRequiredViewAsType(source, R.id.tv_title_xq, "field 'tv_title_xq'", TextView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    // btn_start is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'clickXqStart'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
    view2131362071 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXqStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lishi, "method 'clickXqLishi'");
    view2131363621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXqLishi();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view2131362661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    XQResultFragment target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;
    target.tv_title_time = null;
    target.tv_title_xq = null;
    target.tv_title_content = null;
    target.btn_start = null;

    // Clearing each listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    view2131362071.setOnClickListener(null);
    view2131362071 = null;
    view2131363621.setOnClickListener(null);
    view2131363621 = null;
    view2131362661.setOnClickListener(null);
    view2131362661 = null;

    super.unbind();
  }
}
