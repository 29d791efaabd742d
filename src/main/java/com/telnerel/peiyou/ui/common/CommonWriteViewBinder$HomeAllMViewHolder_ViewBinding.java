/*
 * Fills the two label fields of a CommonWriteViewBinder row holder from its item view and clears
 * them again on unbind.
 */
package com.telnerel.peiyou.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class CommonWriteViewBinder$HomeAllMViewHolder_ViewBinding implements Unbinder {
  private CommonWriteViewBinder.HomeAllMViewHolder target;

  public CommonWriteViewBinder$HomeAllMViewHolder_ViewBinding(
      CommonWriteViewBinder.HomeAllMViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks either id. The holder's constructor triggers this binding
    // through ButterKnife.bind.
    target.tvGanyan1 = Utils.findRequiredViewAsType(source, R.id.tv_ganyan, "field 'tvGanyan1'", TextView.class);
    target.tvGanyan2 = Utils.findRequiredViewAsType(source, R.id.tv_ganyan2, "field 'tvGanyan2'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonWriteViewBinder.HomeAllMViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGanyan1 = null;
    target.tvGanyan2 = null;
  }
}
