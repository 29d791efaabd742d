/*
 * Attaches a ZyDeTeaViewBinder row's round avatar image and its name and time TextViews to the
 * holder, and releases all three on unbind. The avatar lookup also checks that the view is a
 * CircleImageView.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZyDeTeaViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeTeaViewBinder.MbViewHolder target;

  public ZyDeTeaViewBinder$MbViewHolder_ViewBinding(ZyDeTeaViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyDeTeaViewBinder.MbViewHolder target = this.target;
    // Fails fast on a repeated unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
