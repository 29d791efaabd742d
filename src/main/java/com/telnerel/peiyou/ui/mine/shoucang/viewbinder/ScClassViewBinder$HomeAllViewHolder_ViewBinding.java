/*
 * Binds the views of one collected-course card into a HomeAllViewHolder and releases them again.
 * The constructor looks up each of the eleven views under the row's root by resource id and casts
 * it to the field's type. unbind then clears every field so the holder no longer references those
 * views. The constructor runs first, and unbind may run only once.
 */
package com.telnerel.peiyou.ui.mine.shoucang.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScClassViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private ScClassViewBinder.HomeAllViewHolder target;

  @UiThread
  public ScClassViewBinder$HomeAllViewHolder_ViewBinding(ScClassViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // the view has another type, so a layout mismatch shows up when the holder is created instead
    // of as a later null.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.iv_bm = Utils.findRequiredViewAsType(source, R.id.iv_bm, "field 'iv_bm'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'ivAvatar'", CircleImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvBmCount = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tvBmCount'", TextView.class);
    target.tvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
  }

  @Override
  public void unbind() {
    ScClassViewBinder.HomeAllViewHolder target = this.target;
    // A second unbind finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvParent = null;
    target.tvBanben = null;
    target.iv_bm = null;
    target.ivStar = null;
    target.tvClaName = null;
    target.aflLayout = null;
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvTeacher = null;
    target.tvBmCount = null;
    target.tvBm = null;
  }
}
