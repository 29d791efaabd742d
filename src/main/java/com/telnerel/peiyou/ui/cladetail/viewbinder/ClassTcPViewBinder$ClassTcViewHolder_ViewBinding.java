/*
 * Finds the holder's single RecyclerView by id under the given root and stores it in rvTc. unbind
 * sets it back to null, and a second unbind throws because the target is already cleared.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ClassTcPViewBinder$ClassTcViewHolder_ViewBinding implements Unbinder {
  private ClassTcPViewBinder.ClassTcViewHolder target;

  @UiThread
  public ClassTcPViewBinder$ClassTcViewHolder_ViewBinding(ClassTcPViewBinder.ClassTcViewHolder target, View source) {
    this.target = target;

    target.rvTc = Utils.findRequiredViewAsType(source, R.id.rv_tc, "field 'rvTc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassTcPViewBinder.ClassTcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTc = null;
  }
}
