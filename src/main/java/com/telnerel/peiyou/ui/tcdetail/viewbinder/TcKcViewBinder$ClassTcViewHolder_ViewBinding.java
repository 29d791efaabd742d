/*
 * Attaches the four views of a package row to a ClassTcViewHolder and releases them again. The
 * constructor looks up each id inside source and stores the view in the matching holder field; it
 * fails at once if a view is missing or has the wrong type. unbind clears the stored target first
 * and then the fields, so a second call finds no target and throws.
 */
package com.telnerel.peiyou.ui.tcdetail.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class TcKcViewBinder$ClassTcViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until unbind, which uses null to mark that the bindings are
   * gone.
   */
  private TcKcViewBinder.ClassTcViewHolder target;

  @UiThread
  public TcKcViewBinder$ClassTcViewHolder_ViewBinding(TcKcViewBinder.ClassTcViewHolder target,
      View source) {
    this.target = target;

    target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBacg'", ImageView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvClaName'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tvZsPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvZsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TcKcViewBinder.ClassTcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBacg = null;
    target.tvClaName = null;
    target.tv_count = null;
    target.tvZsPrice = null;
  }
}
