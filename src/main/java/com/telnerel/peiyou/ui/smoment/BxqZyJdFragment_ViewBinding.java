/*
 * Binds BxqZyJdFragment's six view fields by id and routes clicks on iv_back through a debouncing
 * listener to clickBckImg. The clicked view is kept in viewIvBack so unbind can remove its
 * listener. unbind nulls every field, then calls the base unbind, and throws IllegalStateException
 * if it is called twice.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;
import com.telnerel.peiyou.widget.macgic.CircleProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BxqZyJdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqZyJdFragment target;

  /**
   * Only reference to the back view, since no fragment field holds it; unbind needs it to detach
   * the listener.
   */
  private View viewIvBack;

  @UiThread
  public BxqZyJdFragment_ViewBinding(final BxqZyJdFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rx_progress, "field 'progressBar'", CircleProgressBar.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // iv_back is required even though no field stores it, so a layout without it fails binding
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // clickBckImg once instead of popping twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqZyJdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.magicIndicator = null;
    target.progressBar = null;
    target.tv_percent = null;
    target.tv_count = null;
    target.toolbar = null;

    // Removing the listener drops its captured reference to target, so the view can no longer call
    // into the fragment after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
