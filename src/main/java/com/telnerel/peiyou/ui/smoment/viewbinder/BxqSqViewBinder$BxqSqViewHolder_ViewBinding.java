/*
 * Attaches a BxqSqViewBinder.BxqSqViewHolder to the avatar, name label, two image buttons and
 * status label in its row view, and detaches them on unbind. ButterKnife.bind in the holder's
 * constructor creates it.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BxqSqViewBinder$BxqSqViewHolder_ViewBinding implements Unbinder {
  private BxqSqViewBinder.BxqSqViewHolder target;

  @UiThread
  public BxqSqViewBinder$BxqSqViewHolder_ViewBinding(BxqSqViewBinder.BxqSqViewHolder target,
      View source) {
    this.target = target;

    // The avatar field is looked up under id cv_avatar; each lookup throws IllegalStateException
    // if the view is absent or of another class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_jj = Utils.findRequiredViewAsType(source, R.id.iv_jj, "field 'iv_jj'", ImageView.class);
    target.iv_ty = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'iv_ty'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqSqViewBinder.BxqSqViewHolder target = this.target;
    // Clearing target first makes any second call fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tv_name = null;
    target.iv_jj = null;
    target.iv_ty = null;
    target.tv_type = null;
  }
}
