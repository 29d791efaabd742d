/*
 * Binds the views of KcFragment's layout to its fields and routes taps on two of them to its click
 * methods, then undoes all of it in unbind. The constructor looks up each required view by id in
 * the source view and casts it to the field's type, while the base binding handles whatever the
 * parent class declares. Both click views are kept in fields so unbind can detach their listeners.
 * Unbind may run only once per binding, and afterwards the fragment's view fields are null.
 */
package com.telnerel.peiyou.ui.kc;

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

public class KcFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks the binding as already
   * released.
   */
  private KcFragment target;

  private View tvNjClick;

  private View clBbCView;

  /**
   * The base constructor runs first so inherited fields are bound before this class's own; a
   * missing id or wrong view type stops construction with an exception quoting the field
   * description.
   */
  public KcFragment_ViewBinding(final KcFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cl_nj = Utils.findRequiredViewAsType(source, R.id.cl_nj, "field 'cl_nj'", ConstraintLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
    target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);
    // The tv_nj view is both the tvClasses field and the clickNj trigger, so it is found once
    // untyped, then cast, and its description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
    target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
    tvNjClick = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has
    // settled, so a double tap does not run clickNj twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    target.cl_bb = Utils.findRequiredViewAsType(source, R.id.cl_bb, "field 'cl_bb'", ConstraintLayout.class);
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // cl_bb_c has no field in the fragment; it is looked up only to attach clickBb and is kept in
    // clBbCView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.cl_bb_c, "method 'clickBb'");
    clBbCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBb();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field makes a second unbind fail at once with
    // IllegalStateException instead of touching cleared views.
    KcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_nj = null;
    target.app_bar = null;
    target.mRefreshLayout = null;
    target.rv_type = null;
    target.mRecyclerView = null;
    target.rv_bb = null;
    target.mc_nj = null;
    target.tvClasses = null;
    target.cl_bb = null;
    target.tv_bb = null;
    target.iv_bb = null;
    target.iv_bg = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    tvNjClick.setOnClickListener(null);
    tvNjClick = null;
    clBbCView.setOnClickListener(null);
    clBbCView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
