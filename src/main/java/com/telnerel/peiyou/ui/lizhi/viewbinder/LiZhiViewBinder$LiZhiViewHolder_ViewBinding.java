/*
 * Looks up each of the seventeen views of one list row by id inside the given root view and stores
 * it in the matching field of a LiZhiViewHolder, then clears those same fields again on unbind.
 * The constructor has to run with the holder's inflated row view before any of those fields are
 * read. unbind works once: it nulls the target first, so a second call finds nothing left to clear
 * and throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.lizhi.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiZhiViewBinder$LiZhiViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; it becomes null after unbind, and that null
   * is how a repeated unbind is detected.
   */
  private LiZhiViewBinder.LiZhiViewHolder target;

  @UiThread
  public LiZhiViewBinder$LiZhiViewHolder_ViewBinding(LiZhiViewBinder.LiZhiViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field given in the description string, if the id
    // is missing from source or the view found is of another class. The row layout must therefore
    // contain every id below with exactly these view types.
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", ConstraintLayout.class);
    target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivBacg'", ImageView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lz_name, "field 'tvLzName'", TextView.class);
    target.tvLzDate = Utils.findRequiredViewAsType(source, R.id.tv_lz_date, "field 'tvLzDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ivCommon = Utils.findRequiredViewAsType(source, R.id.iv_common, "field 'ivCommon'", ImageView.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are released, so any
    // later unbind call throws instead of clearing twice.
    LiZhiViewBinder.LiZhiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so they are no longer
    // reachable through it.
    target.rlBackground = null;
    target.ivBacg = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.tvLzName = null;
    target.tvLzDate = null;
    target.tvContent = null;
    target.ivStar = null;
    target.tvStar = null;
    target.ivZan = null;
    target.tvZan = null;
    target.ivCommon = null;
    target.tvCommon = null;
    target.ivLook = null;
    target.tvLook = null;
  }
}
