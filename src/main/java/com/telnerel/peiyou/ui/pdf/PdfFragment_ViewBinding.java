/*
 * Connects PdfFragment's title, download-status text and progress bar to its fields, and routes
 * clicks on the status text to clickXz and on the back icon to clickBack. Each required view must
 * exist with the expected type, or the constructor throws. unbind may run once: it clears the
 * three fields, detaches both listeners and then releases the base binding.
 */
package com.telnerel.peiyou.ui.pdf;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class PdfFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdfFragment target;

  /**
   * Kept only so unbind can remove the listeners; the back icon has no field on the fragment.
   */
  private View tvXzView;

  private View ivBackView;

  public PdfFragment_ViewBinding(final PdfFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xz, "field 'tv_xz' and method 'clickXz'");
    target.tv_xz = Utils.castView(view, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    tvXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXz();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.line_progress, "field 'progressBar'", CircleProgressBar.class);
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
    PdfFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_xz = null;
    target.progressBar = null;

    tvXzView.setOnClickListener(null);
    tvXzView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
