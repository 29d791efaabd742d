/*
 * Connects the eleven view fields of a HomeCzViewBinder.HomeCzViewHolder to child views of the
 * item layout, found by id, and clears them on unbind. The constructor does every lookup at once.
 * unbind may run only once for each binding, because a second call finds the target already null
 * and throws.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

public class HomeCzViewBinder$HomeCzViewHolder_ViewBinding implements Unbinder {
  private HomeCzViewBinder.HomeCzViewHolder target;

  public HomeCzViewBinder$HomeCzViewHolder_ViewBinding(HomeCzViewBinder.HomeCzViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and checked against a type. If the id is absent from source, or the
    // view is not of the given class, Utils throws with the quoted field description. The layout
    // ids and the holder's field types must therefore stay in step.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.iv_cz = Utils.findRequiredViewAsType(source, R.id.iv_cz, "field 'iv_cz'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBmCount = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tvBmCount'", TextView.class);
    target.tvZsPrice = Utils.findRequiredViewAsType(source, R.id.tv_zs_price, "field 'tvZsPrice'", TextView.class);
    target.tvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tvYjPrice'", TextView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tvClassCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local, and the field is nulled before any view is released, so the
    // binding counts as cleared from then on and a repeated unbind reaches the exception.
    HomeCzViewBinder.HomeCzViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder drop its references to the item's view tree.
    target.cvParent = null;
    target.tvBanben = null;
    target.iv_cz = null;
    target.ivStar = null;
    target.tvClaName = null;
    target.aflLayout = null;
    target.tvTime = null;
    target.tvBmCount = null;
    target.tvZsPrice = null;
    target.tvYjPrice = null;
    target.tvClassCount = null;
  }
}
