/*
 * Binds the RecyclerView field of a TeacherImgFragment to the rv_img view and clears it on unbind,
 * in addition to the bindings the base fragment binding handles.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class TeacherImgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeacherImgFragment target;

  public TeacherImgFragment_ViewBinding(TeacherImgFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_img is missing or is not a RecyclerView, and names the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherImgFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The base bindings are released after this class's own field.
    super.unbind();
  }
}
