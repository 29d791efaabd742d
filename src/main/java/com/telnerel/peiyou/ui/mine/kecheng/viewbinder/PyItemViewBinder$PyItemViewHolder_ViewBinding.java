/*
 * Binds a PyItemViewHolder to its row layout. The constructor finds each of the eight required
 * child views of source by id, including the circular teacher image, casts it to the field's type
 * and assigns it to the holder. unbind nulls those same fields and drops the holder reference. A
 * missing or mistyped view throws during lookup, so these ids must exist in the inflated layout.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PyItemViewBinder$PyItemViewHolder_ViewBinding implements Unbinder {
  private PyItemViewBinder.PyItemViewHolder target;

  public PyItemViewBinder$PyItemViewHolder_ViewBinding(PyItemViewBinder.PyItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", CircleImageView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_kk_jd = Utils.findRequiredViewAsType(source, R.id.tv_kk_jd, "field 'tv_kk_jd'", TextView.class);
  }

  @Override
  public void unbind() {
    PyItemViewBinder.PyItemViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw here rather than touch the holder's
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_title = null;
    target.tv_end_time = null;
    target.tv_name = null;
    target.seekBar = null;
    target.iv_teacher = null;
    target.tv_teacher = null;
    target.tv_kk_jd = null;
  }
}
