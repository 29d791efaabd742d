/*
 * Looks up the four view fields of a MailViewBinder.MailViewHolder by id in the item view, and
 * later clears them. The constructor must run first; unbind can run only once.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailViewBinder$MailViewHolder_ViewBinding implements Unbinder {
  private MailViewBinder.MailViewHolder target;

  public MailViewBinder$MailViewHolder_ViewBinding(MailViewBinder.MailViewHolder target,
      View source) {
    this.target = target;

    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    // The field ivAvatar is read from the view with id cv_avatar; the two names differ, so a
    // change to either one must keep them matched.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
  }

  @Override
  public void unbind() {
    MailViewBinder.MailViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.ivAvatar = null;
    target.tv_name = null;
    target.iv_call = null;
  }
}
