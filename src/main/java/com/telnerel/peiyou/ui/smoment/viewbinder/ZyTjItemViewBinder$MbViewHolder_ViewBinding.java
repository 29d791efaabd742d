/*
 * Fills an MbViewHolder's avatar, name, tv_per and iv_py fields from the views with matching ids
 * in a row, and nulls them in unbind. findRequiredViewAsType throws if any id is absent or has
 * another type. A second unbind call throws because target is cleared on the first.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZyTjItemViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyTjItemViewBinder.MbViewHolder target;

  @UiThread
  public ZyTjItemViewBinder$MbViewHolder_ViewBinding(ZyTjItemViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_per = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tv_per'", TextView.class);
    target.iv_py = Utils.findRequiredViewAsType(source, R.id.iv_py, "field 'iv_py'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZyTjItemViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_avatar = null;
    target.tv_name = null;
    target.tv_per = null;
    target.iv_py = null;
  }
}
