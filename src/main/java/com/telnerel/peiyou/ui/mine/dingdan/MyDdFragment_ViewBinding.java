/*
 * Finds MyDdFragment's pager, indicator, toolbar and title by id and assigns them to its fields,
 * and routes clicks on the back icon to clickBckImg through ButterKnife's debouncing listener.
 * unbind nulls those fields, removes the click listener and then calls the base unbind.
 */
package com.telnerel.peiyou.ui.mine.dingdan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyDdFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View ivBackView;

  public MyDdFragment_ViewBinding(final MyDdFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap pops the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    MyDdFragment target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.toolbar = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
