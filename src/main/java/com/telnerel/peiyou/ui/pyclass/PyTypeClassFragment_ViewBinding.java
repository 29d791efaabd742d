/*
 * Wires PyTypeClassFragment's views for ButterKnife. The constructor fills the fragment's view
 * fields from the layout by id and attaches debounced click handlers that call clickShare,
 * clickNj, clickBckImg and clickBb. Each clicked view is also kept in this object so unbind can
 * detach its listener. unbind clears the fields and listeners, and it can run only once per
 * binding.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PyTypeClassFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PyTypeClassFragment target;

  /**
   * These four fields hold the click targets only for unbind. The fragment fields alone would not
   * cover cl_bb_c, which has no field.
   */
  private View tvShareView;

  private View tvNjView;

  private View ivBackView;

  private View clBbView;

  public PyTypeClassFragment_ViewBinding(final PyTypeClassFragment target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for each view that is both a field and a click target, so one lookup serves
    // both the cast and the listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws if the id is missing, and castView then checks the same view against
    // TextView. Both messages name the field, so a layout mismatch points at the right member.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);
    // The id tv_nj binds to the field tvClasses, so the field name and the id differ here.
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
    target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
    tvNjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    target.cl_bb = Utils.findRequiredViewAsType(source, R.id.cl_bb, "field 'cl_bb'", ConstraintLayout.class);
    target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBckImg'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    target.cl_nj = Utils.findRequiredViewAsType(source, R.id.cl_nj, "field 'cl_nj'", ConstraintLayout.class);
    // cl_bb_c only takes clicks and has no fragment field, so clBbView is its only reference.
    view = Utils.findRequiredView(source, R.id.cl_bb_c, "method 'clickBb'");
    clBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBb();
      }
    });
  }

  @Override
  public void unbind() {
    PyTypeClassFragment target = this.target;
    // Clearing target first makes a second unbind throw before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.app_bar = null;
    target.tv_title = null;
    target.tv_share = null;
    target.iv_bg = null;
    target.mc_nj = null;
    target.tvClasses = null;
    target.cl_bb = null;
    target.rv_bb = null;
    target.tv_bb = null;
    target.iv_bb = null;
    target.iv_back = null;
    target.cl_nj = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment after unbinding.
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    tvNjView.setOnClickListener(null);
    tvNjView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    clBbView.setOnClickListener(null);
    clBbView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
