/*
 * Connects the three clickable views of LianXiFragment's layout to its click methods, and undoes
 * that on unbind. The constructor looks up each view by id, keeps a reference to it, and installs
 * a debouncing listener that forwards to clickTk, clickZc or clickBack. unbind detaches those
 * listeners, drops the references, then lets the base binding finish.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class LianXiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LianXiFragment target;

  private View tvTkView;

  private View tvZcView;

  private View ivBackView;

  public LianXiFragment_ViewBinding(final LianXiFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the inflated layout, so the layout must
    // contain tv_tk, tv_zc and iv_back.
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'clickTk'");
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'clickZc'");
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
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
    // target is nulled on the first unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvTkView.setOnClickListener(null);
    tvTkView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
