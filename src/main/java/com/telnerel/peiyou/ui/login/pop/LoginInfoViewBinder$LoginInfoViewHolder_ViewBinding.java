/*
 * Connects a LoginInfoViewHolder to its row layout. The constructor finds the avatar, the phone
 * text and the delete icon inside source by id and stores them in the holder's fields. unbind sets
 * those fields back to null.
 */
package com.telnerel.peiyou.ui.login.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginInfoViewBinder$LoginInfoViewHolder_ViewBinding implements Unbinder {
  private LoginInfoViewBinder.LoginInfoViewHolder target;

  @UiThread
  public LoginInfoViewBinder$LoginInfoViewHolder_ViewBinding(
      LoginInfoViewBinder.LoginInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name in its message, if the id is missing or the
    // view has another type.
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInfoViewBinder.LoginInfoViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_avatar = null;
    target.tv_phone = null;
    target.iv_delete = null;
  }
}
