/*
 * Assigns the MbWkViewBinder holder's count text, choose text, nested RecyclerView and info group
 * from the item view by id, and clears them on unbind.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbWkViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbWkViewBinder.MbViewHolder target;

  public MbWkViewBinder$MbViewHolder_ViewBinding(MbWkViewBinder.MbViewHolder target, View source) {
    this.target = target;

    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_chose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    target.rv_wk = Utils.findRequiredViewAsType(source, R.id.rv_wk, "field 'rv_wk'", RecyclerView.class);
    // Any id missing from the layout, or bound to a view of another type, makes the lookup throw
    // here.
    target.gr_info = Utils.findRequiredViewAsType(source, R.id.gr_info, "field 'gr_info'", Group.class);
  }

  @Override
  public void unbind() {
    MbWkViewBinder.MbViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count = null;
    target.tv_chose = null;
    target.rv_wk = null;
    target.gr_info = null;
  }
}
