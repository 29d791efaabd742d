/*
 * Binds CardDetailFragment's pager, indicator, toolbar and title fields and routes back-button
 * clicks to clickBckImg. unbind() nulls those fields, removes the click listener and then lets the
 * base binding clear its own fields.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CardDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardDetailFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View backView;

  public CardDetailFragment_ViewBinding(final CardDetailFragment target, View source) {
    // The base class binds the fields that BaseFragment declares before this class binds its own.
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // ButterKnife's debouncing listener drops clicks that come right after one already handled, so
    // a double tap pops only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.toolbar = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;

    // Runs last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
