/*
 * Binds CollectQueFragment's views from the inflated layout by id and routes taps on the grade
 * text to clickNj; unbind undoes both. The constructor runs only after the base binding's setup,
 * and unbind clears this class's fields before handing off to the base.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectQueFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectQueFragment target;

  private View tvNjView;

  @UiThread
  public CollectQueFragment_ViewBinding(final CollectQueFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; a missing id throws with the given
    // description.
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'clickNj'");
    target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    tvNjView = view;
    // The debouncing listener drops rapid repeated taps before calling clickNj.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'magicIndicator1'", MagicIndicator.class);
    target.rv_que = Utils.findRequiredViewAsType(source, R.id.rv_que, "field 'rv_que'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectQueFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nj = null;
    target.magicIndicator1 = null;
    target.rv_que = null;

    // Removing the listener drops its reference to the fragment, which it held through the final
    // target.
    tvNjView.setOnClickListener(null);
    tvNjView = null;

    super.unbind();
  }
}
