/*
 * Binds the cover image, name, tag flow layout, count and price views of a card row holder by
 * resource id, and releases them again. The constructor fills the holder's fields; unbind nulls
 * them and throws if it is called twice.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

public class PyItemViewBinder$PyItemViewHolder_ViewBinding implements Unbinder {
  private PyItemViewBinder.PyItemViewHolder target;

  @UiThread
  public PyItemViewBinder$PyItemViewHolder_ViewBinding(PyItemViewBinder.PyItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The field name does not match the layout id: aflLayout is filled from the view with id afl.
    target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PyItemViewBinder.PyItemViewHolder target = this.target;
    // Clearing target first turns any repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_name = null;
    target.aflLayout = null;
    target.tv_count = null;
    target.tv_price = null;
  }
}
