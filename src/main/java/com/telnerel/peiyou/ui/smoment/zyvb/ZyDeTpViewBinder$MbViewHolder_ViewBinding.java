/*
 * Binds a title TextView and a nested RecyclerView for ZyDeTpViewBinder.MbViewHolder, and nulls
 * both on unbind. A view that is missing or has the wrong type fails at construction, and
 * unbinding twice throws.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZyDeTpViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeTpViewBinder.MbViewHolder target;

  public ZyDeTpViewBinder$MbViewHolder_ViewBinding(ZyDeTpViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rv_list is checked to be a RecyclerView, since the binder sets a layout manager and an
    // adapter on it.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZyDeTpViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;
  }
}
