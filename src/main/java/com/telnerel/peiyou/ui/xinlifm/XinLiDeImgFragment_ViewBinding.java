/*
 * Binds XinLiDeImgFragment's picture and text views by id after the base binding has run. unbind
 * clears the stored target and both fields, then lets the base class release its part. A second
 * call finds no target and throws.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XinLiDeImgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XinLiDeImgFragment target;

  @UiThread
  public XinLiDeImgFragment_ViewBinding(XinLiDeImgFragment target, View source) {
    super(target, source);

    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_contemt = Utils.findRequiredViewAsType(source, R.id.tv_contemt, "field 'tv_contemt'", TextView.class);
  }

  @Override
  public void unbind() {
    XinLiDeImgFragment target = this.target;
    // The target being null means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_contemt = null;

    super.unbind();
  }
}
