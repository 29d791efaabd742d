/*
 * Binds the pager, indicator and toolbar of a BxqZyTjFragment from its layout and forwards
 * debounced clicks on iv_back to clickBckImg. unbind nulls those fields, detaches the back
 * listener and then lets the base class clear its own bindings. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BxqZyTjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqZyTjFragment target;

  private View ivBackView;

  @UiThread
  public BxqZyTjFragment_ViewBinding(final BxqZyTjFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back has no field on the fragment, so it is looked up only to attach the click listener,
    // and the view is kept so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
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
    BxqZyTjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.toolbar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
