/*
 * Connects a ClassJyViewBinder.ClassJYViewHolder to its inflated row by finding three required
 * views, rlParent from cv_parent, tvJYName and tvDown, and storing them on the holder; a missing
 * view makes the constructor throw. unbind nulls all three and may run only once, since a second
 * call finds target null and throws.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassJyViewBinder$ClassJYViewHolder_ViewBinding implements Unbinder {
  private ClassJyViewBinder.ClassJYViewHolder target;

  @UiThread
  public ClassJyViewBinder$ClassJYViewHolder_ViewBinding(ClassJyViewBinder.ClassJYViewHolder target,
      View source) {
    this.target = target;

    target.rlParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvJYName = Utils.findRequiredViewAsType(source, R.id.tv_jy_name, "field 'tvJYName'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassJyViewBinder.ClassJYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.tvJYName = null;
    target.tvDown = null;
  }
}
