/*
 * Puts the six views of one list row into the fields of SjJyItemViewBinder.PyItemViewHolder and
 * clears them in unbind. It is a standalone Unbinder with no base binding. ButterKnife.bind in the
 * holder's constructor finds this class by its name.
 */
package com.telnerel.peiyou.ui.smoment.sjjy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class SjJyItemViewBinder$PyItemViewHolder_ViewBinding implements Unbinder {
  private SjJyItemViewBinder.PyItemViewHolder target;

  public SjJyItemViewBinder$PyItemViewHolder_ViewBinding(SjJyItemViewBinder.PyItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_lx = Utils.findRequiredViewAsType(source, R.id.iv_lx, "field 'iv_lx'", ImageView.class);
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_d_size = Utils.findRequiredViewAsType(source, R.id.tv_d_size, "field 'tv_d_size'", TextView.class);
    target.tv_add_del = Utils.findRequiredViewAsType(source, R.id.tv_add_del, "field 'tv_add_del'", TextView.class);
  }

  @Override
  public void unbind() {
    SjJyItemViewBinder.PyItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each holder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_lx = null;
    target.tv_bb = null;
    target.tv_name = null;
    target.tv_size = null;
    target.tv_d_size = null;
    target.tv_add_del = null;
  }
}
