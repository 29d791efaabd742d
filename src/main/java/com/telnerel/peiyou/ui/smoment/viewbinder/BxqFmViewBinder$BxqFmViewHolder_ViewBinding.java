/*
 * Finds the two views of a BxqFmViewBinder row, the cover image and its radio button, by id and
 * stores them in the holder. unbind nulls them and drops the holder, and a repeated unbind throws
 * IllegalStateException.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telnerel.peiyou.R;

public class BxqFmViewBinder$BxqFmViewHolder_ViewBinding implements Unbinder {
  private BxqFmViewBinder.BxqFmViewHolder target;

  @UiThread
  public BxqFmViewBinder$BxqFmViewHolder_ViewBinding(BxqFmViewBinder.BxqFmViewHolder target, View source) {
    this.target = target;

    target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
    // Throws if rb_check is missing from the layout or is not a MaterialRadioButton.
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", MaterialRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqFmViewBinder.BxqFmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fm = null;
    target.rb_check = null;
  }
}
