/*
 * Binds the seven views that BxqShareItemFragment fills and captures, and clears them on unbind.
 * It attaches no listeners, so unbind only nulls fields.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class BxqShareItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqShareItemFragment target;

  public BxqShareItemFragment_ViewBinding(BxqShareItemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a layout that lacks any of these ids, or holds a view of another
    // type, fails binding here. cl_content in particular is what getViewBitmap renders.
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tv_bh'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqShareItemFragment target = this.target;
    // One-shot: target is cleared before the fields, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_content = null;
    target.iv_bg = null;
    target.iv_scan = null;
    target.cv_avatar = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_bh = null;

    super.unbind();
  }
}
