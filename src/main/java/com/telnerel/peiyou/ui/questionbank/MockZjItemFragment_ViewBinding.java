/*
 * Connects MockZjItemFragment's view fields and continue button to the inflated layout. The
 * constructor looks up the list and indicator by id and sends button clicks through a debouncing
 * listener to clickContinue; unbind reverses each step and clears the target.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MockZjItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MockZjItemFragment target;

  private View view7f0a0104;

  public MockZjItemFragment_ViewBinding(final MockZjItemFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws at once if the layout lacks either id.
    target.rv_tj = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_tj'", RecyclerView.class);
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    view7f0a0104 = Utils.findRequiredView(source, R.id.btn_continue, "method 'clickContinue'");
    view7f0a0104.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    MockZjItemFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_tj = null;
    target.magicIndicator1 = null;

    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;

    super.unbind();
  }
}
