/*
 * Connects each view field of CommonClassViewBinder.CommonViewHolder to its child view in an
 * inflated row, and detaches them again on unbind. The constructor looks up ten views by id under
 * source. If a view is missing or has the wrong class, ButterKnife throws an exception naming the
 * field. unbind nulls the same ten fields and then the stored target, so the instance is
 * single-use.
 */
package com.telnerel.peiyou.ui.common.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonClassViewBinder$CommonViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private CommonClassViewBinder.CommonViewHolder target;

  @UiThread
  public CommonClassViewBinder$CommonViewHolder_ViewBinding(CommonClassViewBinder.CommonViewHolder target,
      View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the id is absent or the view
    // cannot be cast to the requested class.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvCoName = Utils.findRequiredViewAsType(source, R.id.tv_co_name, "field 'tvCoName'", TextView.class);
    target.tvCoTime = Utils.findRequiredViewAsType(source, R.id.tv_co_time, "field 'tvCoTime'", TextView.class);
    target.tvCoCon = Utils.findRequiredViewAsType(source, R.id.tv_co_content, "field 'tvCoCon'", TextView.class);
    target.ivCoStar = Utils.findRequiredViewAsType(source, R.id.iv_co_star, "field 'ivCoStar'", ImageView.class);
    target.tvCoStar = Utils.findRequiredViewAsType(source, R.id.tv_co_star, "field 'tvCoStar'", TextView.class);
    target.ivCoCommon = Utils.findRequiredViewAsType(source, R.id.iv_co_common, "field 'ivCoCommon'", ImageView.class);
    target.tvCoCommon = Utils.findRequiredViewAsType(source, R.id.tv_co_common, "field 'tvCoCommon'", TextView.class);
    target.ivCoZan = Utils.findRequiredViewAsType(source, R.id.iv_co_zan, "field 'ivCoZan'", ImageView.class);
    target.tvCoZan = Utils.findRequiredViewAsType(source, R.id.tv_co_zan, "field 'tvCoZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonClassViewBinder.CommonViewHolder target = this.target;
    // A second call fails loudly instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.tvCoName = null;
    target.tvCoTime = null;
    target.tvCoCon = null;
    target.ivCoStar = null;
    target.tvCoStar = null;
    target.ivCoCommon = null;
    target.tvCoCommon = null;
    target.ivCoZan = null;
    target.tvCoZan = null;
  }
}
