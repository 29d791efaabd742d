/*
 * Binds TuiSongFragment to its layout. The toggle row is stored as a field and forwards clicks to
 * clickTs, the check-mark image is only stored, and the back view forwards clicks to clickBack.
 * unbind, allowed once, clears the fields and listeners and then runs the base cleanup.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class TuiSongFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TuiSongFragment target;

  private View tvTsView;

  private View ivBackView;

  public TuiSongFragment_ViewBinding(final TuiSongFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the tv_ts field and its listener; the description appears in the
    // exception if the id is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ts, "field 'tv_ts' and method 'clickTs'");
    target.tv_ts = Utils.castView(view, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    tvTsView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables, so a quick
    // double tap toggles the setting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTs();
      }
    });
    target.iv_ts = Utils.findRequiredViewAsType(source, R.id.iv_ts, "field 'iv_ts'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    TuiSongFragment target = this.target;
    // A second unbind throws rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ts = null;
    target.iv_ts = null;

    // Listeners are removed so the views stop referencing objects that capture the fragment.
    tvTsView.setOnClickListener(null);
    tvTsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
