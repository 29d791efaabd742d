/*
 * Binds a XLYFinishFragment's title text and four clickable views to the fragment, then releases
 * them again. The constructor finds each required view in the source view, keeps it in a field and
 * gives it a click listener that calls one fragment method; unbind detaches those listeners,
 * clears the fields and lets the superclass release its own bindings. unbind may be called only
 * once per binding.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XLYFinishFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared to null by unbind, so a null value marks a binding that is already released.
   */
  private XLYFinishFragment target;

  private View tvBackXqView;
  private View tvJoinView;
  private View tvShareXqView;
  private View ivBackView;

  public XLYFinishFragment_ViewBinding(final XLYFinishFragment target, View source) {
    // The superclass binds the base fragment's views before this class binds its own.
    super(target, source);

    this.target = target;

    // Butterknife throws if the layout has no view with this id, so the layout must contain every
    // id used here.
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_xq, "method 'clickBack'");
    tvBackXqView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'clickJoin'");
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_xq, "method 'clickXlyshare'");
    tvShareXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXlyshare();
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
    XLYFinishFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1 = null;

    tvBackXqView.setOnClickListener(null);
    tvBackXqView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvShareXqView.setOnClickListener(null);
    tvShareXqView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The superclass is released last, after this class has cleared its own views.
    super.unbind();
  }
}
