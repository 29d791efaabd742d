/*
 * Looks up the title label and the editable content field of MbNrViewBinder's holder and releases
 * them on unbind; ButterKnife.bind in that holder's constructor uses it.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbNrViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbNrViewBinder.MbViewHolder target;

  public MbNrViewBinder$MbViewHolder_ViewBinding(MbNrViewBinder.MbViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbNrViewBinder.MbViewHolder target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_title = null;
  }
}
