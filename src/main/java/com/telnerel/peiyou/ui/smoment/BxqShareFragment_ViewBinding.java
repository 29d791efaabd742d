/*
 * Binds BxqShareFragment's title, pager and five image buttons from the inflated layout. Each
 * button gets a DebouncingOnClickListener that forwards to one handler: download to clickDownload,
 * the three share icons to clickwx, clickpyq and clicksc, and back to clickBckImg. Each clickable
 * view is stored in its own field so unbind can detach exactly those listeners. unbind works once
 * and throws if called again.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqShareFragment target;

  private View view7f0a0382;

  private View view7f0a03d6;

  private View view7f0a03ad;

  private View view7f0a03b7;

  private View view7f0a0365;

  public BxqShareFragment_ViewBinding(BxqShareFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both fields are set before any listener is attached, so the click handlers always find them
    // assigned while bound.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    View view;
    // The local variable is reused for every button; only the stored field keeps each view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'clickDownload'");
    view7f0a0382 = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'clickwx'");
    view7f0a03d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pyq, "method 'clickpyq'");
    view7f0a03ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpyq();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "method 'clicksc'");
    view7f0a03b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksc();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.viewPager = null;

    // Listeners are removed in the order they were set, and each stored view is then dropped.
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a03ad.setOnClickListener(null);
    view7f0a03ad = null;
    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
