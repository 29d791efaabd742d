package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

/**
 * Fills the holder's fields from the row view and clears them again on unbind.
 */
public class BxqBjFbViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  private BxqBjFbViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqBjFbViewBinder$BxqFbViewHolder_ViewBinding(BxqBjFbViewBinder.BxqFbViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the view or the view is not of the
    // given type. The quoted field name appears in that error.
    target.iv_km = Utils.findRequiredViewAsType(source, R.id.iv_km, "field 'iv_km'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_wei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tv_wei'", TextView.class);
    target.tv_per = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tv_per'", TextView.class);
    target.tv_piyue = Utils.findRequiredViewAsType(source, R.id.tv_piyue, "field 'tv_piyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqBjFbViewBinder.BxqFbViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_km = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_yi = null;
    target.tv_wei = null;
    target.tv_per = null;
    target.tv_piyue = null;
  }
}
