/*
 * Connects the view fields of CardClassBinder.CardViewHolder to the views in an inflated row, and
 * later clears them. The constructor looks up each view by id in source and casts it to the
 * field's type. unbind nulls every field and drops the holder reference.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardClassBinder$CardViewHolder_ViewBinding implements Unbinder {
  private CardClassBinder.CardViewHolder target;

  public CardClassBinder$CardViewHolder_ViewBinding(CardClassBinder.CardViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException if an id is missing from the
    // layout or the view has another type, so the row layout must contain all ten views.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    // Field names do not always match ids: aflLayout comes from afl, and ivAvatar from cv_teacher.
    target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_bm_count = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tv_bm_count'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'ivAvatar'", CircleImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tv_bm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tv_bm'", TextView.class);
    target.iv_bm = Utils.findRequiredViewAsType(source, R.id.iv_bm, "field 'iv_bm'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardClassBinder.CardViewHolder target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvParent = null;
    target.tvBanben = null;
    target.tvClaName = null;
    target.aflLayout = null;
    target.tvTime = null;
    target.tv_bm_count = null;
    target.ivAvatar = null;
    target.tvTeacher = null;
    target.tv_bm = null;
    target.iv_bm = null;
  }
}
