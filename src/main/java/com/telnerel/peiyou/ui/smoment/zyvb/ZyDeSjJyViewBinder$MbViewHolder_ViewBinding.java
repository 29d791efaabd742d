/*
 * Looks up the title TextView and the nested RecyclerView of a ZyDeSjJyViewBinder row and stores
 * them on its holder. unbind clears both references, so the holder no longer keeps the views.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZyDeSjJyViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeSjJyViewBinder.MbViewHolder target;

  public ZyDeSjJyViewBinder$MbViewHolder_ViewBinding(ZyDeSjJyViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyDeSjJyViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;
  }
}
