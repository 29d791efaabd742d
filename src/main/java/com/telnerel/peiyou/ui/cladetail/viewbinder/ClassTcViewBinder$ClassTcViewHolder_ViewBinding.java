/*
 * Looks up each of the holder's six required views in the source view by id, casts it and stores
 * it in the matching holder field; unbind later clears those same fields. Construction fills the
 * fields, and unbind can run only once per binding: it nulls the stored target, so a second call
 * finds it cleared and throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassTcViewBinder$ClassTcViewHolder_ViewBinding implements Unbinder {
  private ClassTcViewBinder.ClassTcViewHolder target;

  @UiThread
  public ClassTcViewBinder$ClassTcViewHolder_ViewBinding(ClassTcViewBinder.ClassTcViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the quoted
    // field in the message, so the card layout must contain all six ids.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
    target.tvKcCount = Utils.findRequiredViewAsType(source, R.id.tv_kc_count, "field 'tvKcCount'", TextView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivBacg'", ImageView.class);
    target.tvZsPrice = Utils.findRequiredViewAsType(source, R.id.tv_zs_price, "field 'tvZsPrice'", TextView.class);
    target.tvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tvYjPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTcViewBinder.ClassTcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvParent = null;
    target.tvKcCount = null;
    target.tvClaName = null;
    target.ivBacg = null;
    target.tvZsPrice = null;
    target.tvYjPrice = null;
  }
}
