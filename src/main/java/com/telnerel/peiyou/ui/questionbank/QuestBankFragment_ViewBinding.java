/*
 * Uses ButterKnife to bind QuestBankFragment's pager and indicator fields and to send back-button
 * clicks to clickBack, then undoes all of it in unbind.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestBankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuestBankFragment target;

  private View ivBackView;

  public QuestBankFragment_ViewBinding(QuestBankFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap pops
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    QuestBankFragment target = this.target;
    // target is nulled by the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;

    // The listener is removed before the view reference is dropped, so the back button no longer
    // calls into the unbound fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
