/*
 * Connects the content and title TextViews of a ZyDeSjQjViewBinder row to its holder when
 * constructed, and drops both on unbind.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZyDeSjQjViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeSjQjViewBinder.MbViewHolder target;

  public ZyDeSjQjViewBinder$MbViewHolder_ViewBinding(ZyDeSjQjViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyDeSjQjViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated unbind fails at the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
  }
}
