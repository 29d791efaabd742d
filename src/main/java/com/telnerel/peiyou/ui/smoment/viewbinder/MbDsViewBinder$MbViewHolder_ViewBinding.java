/*
 * Binds the two text views of an MbDsViewBinder.MbViewHolder from its item view by resource id,
 * and clears them again on unbind. The constructor fills the holder fields, and unbind may then
 * run once for that binding.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbDsViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbDsViewBinder.MbViewHolder target;

  @UiThread
  public MbDsViewBinder$MbViewHolder_ViewBinding(MbDsViewBinder.MbViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // without these ids fails at binding time.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbDsViewBinder.MbViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
  }
}
