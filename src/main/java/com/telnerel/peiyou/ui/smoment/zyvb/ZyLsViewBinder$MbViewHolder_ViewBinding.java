/*
 * Binds the tv_title and tv_content text views of a ZyLsViewBinder row holder from the given root
 * view by id. unbind clears both fields and may be called only once.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

/**
 * The target field is nulled on unbind, and a null value there makes a second unbind throw.
 */
public class ZyLsViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyLsViewBinder.MbViewHolder target;

  @UiThread
  public ZyLsViewBinder$MbViewHolder_ViewBinding(ZyLsViewBinder.MbViewHolder target, View source) {
    this.target = target;

    // Both views are required, so the layout must contain each id with a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyLsViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
