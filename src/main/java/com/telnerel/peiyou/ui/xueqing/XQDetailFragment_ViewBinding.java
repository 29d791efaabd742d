/*
 * Connects XQDetailFragment to its layout. It stores the button and four title views in the
 * fragment's fields and routes clicks on three views to the fragment's handler methods. The base
 * binding runs first through super, and unbind clears this class's state before calling
 * super.unbind. Each lookup is required, so a missing or wrongly typed view throws while the
 * constructor runs.
 */
package com.telnerel.peiyou.ui.xueqing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XQDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XQDetailFragment target;

  /**
   * The three clickable views are kept here because tv_lishi and iv_back have no field on the
   * fragment, yet unbind still needs them to remove their listeners.
   */
  private View btnStartView;

  private View tvLishiView;

  private View ivBackView;

  @UiThread
  public XQDetailFragment_ViewBinding(final XQDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title_xq = Utils.findRequiredViewAsType(source, R.id.tv_title_xq, "field 'tv_title_xq'", TextView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    View view;
    // This uses a plain lookup followed by castView because the same view serves both as the
    // btn_start field and as a click source. The description text appears in the exception if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'clickXqStart'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
    btnStartView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts only one
    // XQListFragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXqStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lishi, "method 'clickXqLishi'");
    tvLishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXqLishi();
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
    XQDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;
    target.tv_title_time = null;
    target.tv_title_xq = null;
    target.tv_title_content = null;
    target.btn_start = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that capture the fragment.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    tvLishiView.setOnClickListener(null);
    tvLishiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
