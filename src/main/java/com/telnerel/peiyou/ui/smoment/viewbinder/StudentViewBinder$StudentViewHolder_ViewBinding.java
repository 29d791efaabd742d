/*
 * Fills a StudentViewHolder's four view fields from the views with matching ids inside an inflated
 * row, and nulls them again in unbind. findRequiredViewAsType throws if an id is missing or the
 * view has a different type, so the row layout must contain all four ids.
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

public class StudentViewBinder$StudentViewHolder_ViewBinding implements Unbinder {
  private StudentViewBinder.StudentViewHolder target;

  @UiThread
  public StudentViewBinder$StudentViewHolder_ViewBinding(StudentViewBinder.StudentViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.iv_bj = Utils.findRequiredViewAsType(source, R.id.iv_bj, "field 'iv_bj'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentViewBinder.StudentViewHolder target = this.target;
    // target is nulled on the first call, so any second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tv_name = null;
    target.tv_bz = null;
    target.iv_bj = null;
  }
}
