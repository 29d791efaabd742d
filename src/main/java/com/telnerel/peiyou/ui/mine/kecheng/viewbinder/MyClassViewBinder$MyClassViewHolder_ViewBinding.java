/*
 * Binds a MyClassViewHolder to its row layout. The constructor looks up each of the seven required
 * child views of source by id, casts it to the field's view type and stores it in the holder. It
 * keeps the holder so that unbind can later set every one of those fields back to null. A required
 * view that is missing or has the wrong type makes the lookup throw, so these ids must match the
 * inflated layout.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MyClassViewBinder$MyClassViewHolder_ViewBinding implements Unbinder {
  private MyClassViewBinder.MyClassViewHolder target;

  public MyClassViewBinder$MyClassViewHolder_ViewBinding(MyClassViewBinder.MyClassViewHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cla_count = Utils.findRequiredViewAsType(source, R.id.tv_cla_count, "field 'tv_cla_count'", TextView.class);
    target.tv_kk_time = Utils.findRequiredViewAsType(source, R.id.tv_kk_time, "field 'tv_kk_time'", TextView.class);
    target.tv_kk_jd = Utils.findRequiredViewAsType(source, R.id.tv_kk_jd, "field 'tv_kk_jd'", TextView.class);
  }

  @Override
  public void unbind() {
    MyClassViewBinder.MyClassViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_end_time = null;
    target.seekBar = null;
    target.tv_name = null;
    target.tv_cla_count = null;
    target.tv_kk_time = null;
    target.tv_kk_jd = null;
  }
}
