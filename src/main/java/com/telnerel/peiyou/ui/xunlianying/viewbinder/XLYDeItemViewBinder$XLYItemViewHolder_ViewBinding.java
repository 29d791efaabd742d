/*
 * Wires the answer-row holder's six view fields to views found by id inside the row's root view,
 * and clears them again on unbind. Each lookup checks the view's type, and unbind works only once
 * per instance because it drops the stored target.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XLYDeItemViewBinder$XLYItemViewHolder_ViewBinding implements Unbinder {
  private XLYDeItemViewBinder.XLYItemViewHolder target;

  public XLYDeItemViewBinder$XLYItemViewHolder_ViewBinding(
      XLYDeItemViewBinder.XLYItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field if the id is absent from the
    // inflated layout or the view has a different class.
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.gr_info = Utils.findRequiredViewAsType(source, R.id.gr_info, "field 'gr_info'", Group.class);
    target.iv_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'iv_answer'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    XLYDeItemViewBinder.XLYItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the exception above
    // instead of running again.
    this.target = null;

    target.cv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.gr_info = null;
    target.iv_answer = null;
  }
}
