/*
 * Connects BxqTjFragment to its layout. The constructor looks up each required view and stores the
 * table, the title and the two range labels in the fragment's fields. It routes clicks on the
 * range label, range text, share, download and back views to the matching fragment methods through
 * debouncing listeners. unbind reverses this: it nulls the fragment fields, removes every
 * listener, drops the stored views, then delegates to the base binding.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqTjFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null in unbind; finding it already null there means the bindings were cleared, which
   * throws.
   */
  private BxqTjFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvXzView;

  private View tvXzTimeView;

  private View tvShareView;

  private View tvDownloadView;

  private View ivBackView;

  public BxqTjFragment_ViewBinding(final BxqTjFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'mTableView'", TableView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the tv_xz field and its click handler; a missing id fails with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.tv_xz, "field 'tv_xz' and method 'clickXz'");
    target.tv_xz = Utils.castView(view, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    tvXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXz();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xz_time, "field 'tv_xz_time' and method 'clickXzTime'");
    target.tv_xz_time = Utils.castView(view, R.id.tv_xz_time, "field 'tv_xz_time'", TextView.class);
    tvXzTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXzTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'clickDownload'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqTjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableView = null;
    target.tv_title = null;
    target.tv_xz = null;
    target.tv_xz_time = null;

    tvXzView.setOnClickListener(null);
    tvXzView = null;
    tvXzTimeView.setOnClickListener(null);
    tvXzTimeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
