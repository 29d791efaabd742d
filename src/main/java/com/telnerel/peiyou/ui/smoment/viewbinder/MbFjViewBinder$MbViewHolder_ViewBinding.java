/*
 * Binds the views of an MbFjViewBinder.MbViewHolder by resource id and clears them on unbind. The
 * fields cover two counters, a choose button, an image list, a file list and two groups. The
 * constructor must run first, and unbind may run once for each binding.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbFjViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbFjViewBinder.MbViewHolder target;

  @UiThread
  public MbFjViewBinder$MbViewHolder_ViewBinding(MbFjViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or mismatched view type throws here, so the item layout must contain all
    // seven views with these types.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_count2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tv_count2'", TextView.class);
    target.tv_chose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    target.rv_tp = Utils.findRequiredViewAsType(source, R.id.rv_tp, "field 'rv_tp'", RecyclerView.class);
    target.rv_wj = Utils.findRequiredViewAsType(source, R.id.rv_wj, "field 'rv_wj'", RecyclerView.class);
    // The two Group fields toggle the visibility of the image and file sections as whole blocks.
    target.gr_info = Utils.findRequiredViewAsType(source, R.id.gr_info, "field 'gr_info'", Group.class);
    target.gr_info2 = Utils.findRequiredViewAsType(source, R.id.gr_info2, "field 'gr_info2'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbFjViewBinder.MbViewHolder target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast before it touches the holder.
    this.target = null;

    target.tv_count = null;
    target.tv_count2 = null;
    target.tv_chose = null;
    target.rv_tp = null;
    target.rv_wj = null;
    target.gr_info = null;
    target.gr_info2 = null;
  }
}
