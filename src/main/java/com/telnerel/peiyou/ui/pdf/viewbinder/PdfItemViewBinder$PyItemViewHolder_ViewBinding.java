/*
 * Connects the five views of a PDF list row to the fields of a
 * `PdfItemViewBinder.PyItemViewHolder`, and later disconnects them. The constructor fills the
 * fields from the row's view tree. `unbind()` releases them.
 */
package com.telnerel.peiyou.ui.pdf.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class PdfItemViewBinder$PyItemViewHolder_ViewBinding implements Unbinder {
  private PdfItemViewBinder.PyItemViewHolder target;

  /**
   * Each lookup finds the view by its id under `source`, casts it to the given class, and fails if
   * the view is missing; the quoted field name is used in that failure message.
   */
  public PdfItemViewBinder$PyItemViewHolder_ViewBinding(PdfItemViewBinder.PyItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_lx = Utils.findRequiredViewAsType(source, R.id.iv_lx, "field 'iv_lx'", ImageView.class);
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_d_size = Utils.findRequiredViewAsType(source, R.id.tv_d_size, "field 'tv_d_size'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field cleared first, so a second `unbind()` finds
    // null and throws instead of clearing twice.
    PdfItemViewBinder.PyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_lx = null;
    target.tv_bb = null;
    target.tv_name = null;
    target.tv_size = null;
    target.tv_d_size = null;
  }
}
