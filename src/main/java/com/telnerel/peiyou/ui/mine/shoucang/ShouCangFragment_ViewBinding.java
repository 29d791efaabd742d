/*
 * Connects a ShouCangFragment to its inflated layout. The constructor looks up four required views
 * by id, stores them in the fragment's fields, and wires the back icon's click to clickBckImg.
 * unbind reverses each of these steps and may run only once, because a second call throws.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShouCangFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShouCangFragment target;

  private View ivBackView;

  public ShouCangFragment_ViewBinding(final ShouCangFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    // The view is kept so that unbind can detach its listener.
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread's next frame, so a
    // burst of taps triggers one pop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    ShouCangFragment target = this.target;
    // Clearing target first makes any later unbind fail at this check instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.toolbar = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
