/*
 * Fills the icon and name views of a BxqMbViewBinder row by id and clears them on unbind.
 * ButterKnife.bind locates this class through the holder's nested name,
 * BxqMbViewBinder.BxqFmViewHolder.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class BxqMbViewBinder$BxqFmViewHolder_ViewBinding implements Unbinder {
  private BxqMbViewBinder.BxqFmViewHolder target;

  @UiThread
  public BxqMbViewBinder$BxqFmViewHolder_ViewBinding(BxqMbViewBinder.BxqFmViewHolder target, View source) {
    this.target = target;

    target.iv_tb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'iv_tb'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqMbViewBinder.BxqFmViewHolder target = this.target;
    // Throws if unbind runs twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tb = null;
    target.tv_name = null;
  }
}
