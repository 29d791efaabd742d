/*
 * Connects the MbTjFsViewBinder holder's two text fields to views found in the given item view by
 * id, and clears them again on unbind.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbTjFsViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbTjFsViewBinder.MbViewHolder target;

  public MbTjFsViewBinder$MbViewHolder_ViewBinding(MbTjFsViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MbTjFsViewBinder.MbViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
  }
}
