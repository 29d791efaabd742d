/*
 * Looks up the switch for the MbTjKjViewBinder holder by id in the item view, failing if it is
 * absent or of another type, and drops it again on unbind.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telnerel.peiyou.R;

public class MbTjKjViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbTjKjViewBinder.MbViewHolder target;

  public MbTjKjViewBinder$MbViewHolder_ViewBinding(MbTjKjViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.sw_fs = Utils.findRequiredViewAsType(source, R.id.sw_fs, "field 'sw_fs'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
    MbTjKjViewBinder.MbViewHolder target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_fs = null;
  }
}
