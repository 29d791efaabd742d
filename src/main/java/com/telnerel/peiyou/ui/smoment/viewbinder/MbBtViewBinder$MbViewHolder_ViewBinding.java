/*
 * Fills the EditText and title fields of a MbBtViewBinder.MbViewHolder from the item view, and
 * nulls them on unbind. unbind may follow construction only once.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MbBtViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private MbBtViewBinder.MbViewHolder target;

  public MbBtViewBinder$MbViewHolder_ViewBinding(MbBtViewBinder.MbViewHolder target, View source) {
    this.target = target;

    // This throws at bind time if the layout lacks an EditText with the id et_content.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MbBtViewBinder.MbViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_title = null;
  }
}
