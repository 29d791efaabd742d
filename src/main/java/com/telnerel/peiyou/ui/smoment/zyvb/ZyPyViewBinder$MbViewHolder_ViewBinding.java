/*
 * Binds the tv_title and rv_list views of a ZyPyViewBinder row holder from the given root view.
 * unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

/**
 * Held until unbind, and a null value marks the bindings as already cleared.
 */
public class ZyPyViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyPyViewBinder.MbViewHolder target;

  @UiThread
  public ZyPyViewBinder$MbViewHolder_ViewBinding(ZyPyViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail at once if the layout lacks either id or holds another view type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyPyViewBinder.MbViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;
  }
}
