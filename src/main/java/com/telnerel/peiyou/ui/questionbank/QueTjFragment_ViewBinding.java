/*
 * Connects QueTjFragment to its inflated layout. The constructor looks up the indicator and the
 * pager by id, stores them in the fragment's fields, and attaches a debounced click handler on the
 * back icon that calls clickBack. unbind reverses each of these steps.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QueTjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QueTjFragment target;

  private View ivBackView;

  public QueTjFragment_ViewBinding(final QueTjFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws an error naming the field if the id is absent from the layout or the view has another
    // type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'viewPager'", ViewPager.class);
    View view;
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
    QueTjFragment target = this.target;
    // A second call throws, so the fragment's fields and the click listener are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
