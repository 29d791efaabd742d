/*
 * Attaches a BxqZyJdViewBinder.BxqFbViewHolder to a colour strip and three text views in its row
 * view, and detaches them on unbind. ButterKnife.bind in the holder's constructor creates it, and
 * unbind may run only once.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class BxqZyJdViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  private BxqZyJdViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqZyJdViewBinder$BxqFbViewHolder_ViewBinding(BxqZyJdViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View with no cast, since v_km is declared as View; it still
    // throws IllegalStateException when the id is missing.
    target.v_km = Utils.findRequiredView(source, R.id.v_km, "field 'v_km'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_wwc_count = Utils.findRequiredViewAsType(source, R.id.tv_wwc_count, "field 'tv_wwc_count'", TextView.class);
    target.tv_wwc_type = Utils.findRequiredViewAsType(source, R.id.tv_wwc_type, "field 'tv_wwc_type'", TextView.class);
    target.tv_piyue = Utils.findRequiredViewAsType(source, R.id.tv_piyue, "field 'tv_piyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqZyJdViewBinder.BxqFbViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_km = null;
    target.tv_name = null;
    target.tv_wwc_count = null;
    target.tv_wwc_type = null;
    target.tv_piyue = null;
  }
}
