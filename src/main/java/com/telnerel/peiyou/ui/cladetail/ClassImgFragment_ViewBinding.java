/*
 * Binds ClassImgFragment's rv_img RecyclerView into mRecyclerView after the base binding runs, and
 * on unbind clears it before the base unbind. A second unbind throws because target is already
 * null.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class ClassImgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassImgFragment target;

  public ClassImgFragment_ViewBinding(ClassImgFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_img is missing from source or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
