/*
 * Looks up the required tv_title view in the holder's item view and stores it in the holder's
 * field; unbind nulls that field and the stored target, so a second unbind finds nothing and
 * throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassTitleViewBinder$ClassJYViewHolder_ViewBinding implements Unbinder {
  private ClassTitleViewBinder.ClassJYViewHolder target;

  @UiThread
  public ClassTitleViewBinder$ClassJYViewHolder_ViewBinding(
      ClassTitleViewBinder.ClassJYViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTitleViewBinder.ClassJYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
