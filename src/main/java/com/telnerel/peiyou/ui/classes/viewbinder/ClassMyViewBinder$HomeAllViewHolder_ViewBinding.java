/*
 * Wires the seven view fields of ClassMyViewBinder.HomeAllViewHolder to views in its item layout,
 * and clears them again on unbind; ButterKnife.bind in the holder's constructor finds this class
 * by the holder's name and calls this constructor.
 */
package com.telnerel.peiyou.ui.classes.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassMyViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private ClassMyViewBinder.HomeAllViewHolder target;

  public ClassMyViewBinder$HomeAllViewHolder_ViewBinding(ClassMyViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view there has
    // another type, so the layout must contain all seven ids.
    target.cvParent1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'cvParent1'", ConstraintLayout.class);
    target.cv_1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv_1'", CardView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
    target.tv1_type = Utils.findRequiredViewAsType(source, R.id.tv1_type, "field 'tv1_type'", TextView.class);
    target.tv1_time = Utils.findRequiredViewAsType(source, R.id.tv1_time, "field 'tv1_time'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassMyViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind call throw instead of clearing twice.
    this.target = null;

    target.cvParent1 = null;
    target.cv_1 = null;
    target.iv1 = null;
    target.tv1_name = null;
    target.tv1_type = null;
    target.tv1_time = null;
    target.tv1 = null;
  }
}
