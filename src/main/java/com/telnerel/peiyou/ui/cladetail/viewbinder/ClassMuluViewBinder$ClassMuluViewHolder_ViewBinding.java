/*
 * Connects a catalogue row holder to its layout. The constructor finds six views by id under the
 * given root and stores them in the holder's fields, cast to TextView or ImageView, and unbind
 * clears those fields again. When an id is absent, the lookup is expected to fail with a message
 * that names the field.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassMuluViewBinder$ClassMuluViewHolder_ViewBinding implements Unbinder {
  private ClassMuluViewBinder.ClassMuluViewHolder target;

  @UiThread
  public ClassMuluViewBinder$ClassMuluViewHolder_ViewBinding(ClassMuluViewBinder.ClassMuluViewHolder target,
      View source) {
    this.target = target;

    target.tvMuluName = Utils.findRequiredViewAsType(source, R.id.tv_mulu_name, "field 'tvMuluName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassMuluViewBinder.ClassMuluViewHolder target = this.target;
    // The holder reference is dropped before the fields are nulled, so a second unbind call throws
    // instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMuluName = null;
    target.tvTime = null;
    target.tvTimeAll = null;
    target.tvLook = null;
    target.ivPlay = null;
    target.ivType = null;
  }
}
