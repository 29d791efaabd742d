/*
 * Finds the five views of MbSjJyViewBinder's holder, a title, a count label, a choose button, a
 * nested RecyclerView and a ConstraintLayout Group, and nulls them on unbind.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbSjJyViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbSjJyViewBinder.MbViewHolder target;

  public MbSjJyViewBinder$MbViewHolder_ViewBinding(MbSjJyViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if any of the five ids is missing or has another view type,
    // construction throws IllegalStateException.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_chose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    // The field rv_sjjy is bound from the layout id rv_wk, so a rename on either side must keep
    // this pairing.
    target.rv_sjjy = Utils.findRequiredViewAsType(source, R.id.rv_wk, "field 'rv_sjjy'", RecyclerView.class);
    target.gr_info = Utils.findRequiredViewAsType(source, R.id.gr_info, "field 'gr_info'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbSjJyViewBinder.MbViewHolder target = this.target;
    // A repeated unbind throws here since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_count = null;
    target.tv_chose = null;
    target.rv_sjjy = null;
    target.gr_info = null;
  }
}
