/*
 * Wires the content and title text views of MbKmViewBinder's holder from its inflated layout and
 * clears them on unbind; ButterKnife.bind in the holder constructor uses it.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbKmViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbKmViewBinder.MbViewHolder target;

  public MbKmViewBinder$MbViewHolder_ViewBinding(MbKmViewBinder.MbViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the requested type, so the layout must contain both ids.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbKmViewBinder.MbViewHolder target = this.target;
    // Unbinding works once: the target reference is nulled first, so a second call fails here
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
  }
}
