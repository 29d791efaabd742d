/*
 * Fills the MbTkViewBinder holder's five fields (three texts, the clear icon and the info group)
 * by looking each up by id in the item view, and nulls them all on unbind.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbTkViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbTkViewBinder.MbViewHolder target;

  public MbTkViewBinder$MbViewHolder_ViewBinding(MbTkViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_chose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    // Each lookup throws if the layout lacks the id or the view has another type, so the row
    // layout must contain all five.
    target.gr_info = Utils.findRequiredViewAsType(source, R.id.gr_info, "field 'gr_info'", Group.class);
  }

  @Override
  public void unbind() {
    MbTkViewBinder.MbViewHolder target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_change = null;
    target.tv_chose = null;
    target.iv_clear = null;
    target.gr_info = null;
  }
}
