/*
 * Connects a BxqSZyjdViewBinder.BxqFbViewHolder to the seek bar and two text views inside its row
 * view, and detaches them again on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class BxqSZyjdViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  private BxqSZyjdViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqSZyjdViewBinder$BxqFbViewHolder_ViewBinding(BxqSZyjdViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is of
    // another class, so a layout lacking any of these views fails when the holder is built.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqSZyjdViewBinder.BxqFbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.tv_jd = null;
    target.tv_ck = null;
  }
}
