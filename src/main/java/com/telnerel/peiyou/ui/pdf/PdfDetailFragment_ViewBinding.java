/*
 * Connects the views of a PdfDetailFragment's layout to that fragment's fields and click handlers,
 * and disconnects them again. The constructor looks up each view by id in the given root, casts it
 * and stores it on the target. For three clickable views it installs listeners that forward to the
 * fragment's clickNj, clickBb and clickBckImg. unbind may run at most once after construction: it
 * clears those fields and listeners and then lets the base binding release its own part.
 */
package com.telnerel.peiyou.ui.pdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PdfDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind, so a null value marks the binding as already released.
   */
  private PdfDetailFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners; the cl_bb_c and
   * iv_back views have no field on the fragment.
   */
  private View tvNjView;

  private View clBbCView;

  private View ivBackView;

  public PdfDetailFragment_ViewBinding(final PdfDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails as soon as the binding is built.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_select = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
    target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
    // The tv_nj view is both stored as tvClasses and wired to clickNj, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
    target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
    tvNjView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_bb_c, "method 'clickBb'");
    clBbCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBb();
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
    PdfDetailFragment target = this.target;
    // target is nulled before anything else, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.mc_nj = null;
    target.toolbar = null;
    target.tv_title = null;
    target.cl_select = null;
    target.rv_bb = null;
    target.tvClasses = null;
    target.tv_bb = null;
    target.iv_bb = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through the
    // captured target.
    tvNjView.setOnClickListener(null);
    tvNjView = null;
    clBbCView.setOnClickListener(null);
    clBbCView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
