/*
 * Connects CommonWriViewBinder.CommonWriViewHolder's single text field to its view by id and
 * clears it again on unbind. A missing or wrongly typed view makes construction throw, and a
 * second unbind throws as well.
 */
package com.telnerel.peiyou.ui.common.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class CommonWriViewBinder$CommonWriViewHolder_ViewBinding implements Unbinder {
  private CommonWriViewBinder.CommonWriViewHolder target;

  @UiThread
  public CommonWriViewBinder$CommonWriViewHolder_ViewBinding(CommonWriViewBinder.CommonWriViewHolder target,
      View source) {
    this.target = target;

    target.tvGanyan = Utils.findRequiredViewAsType(source, R.id.tv_ganyan, "field 'tvGanyan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWriViewBinder.CommonWriViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail the null check above.
    this.target = null;

    target.tvGanyan = null;
  }
}
