/*
 * Binds ClassDetailFragment's layout views into its fields and routes clicks on seven views to its
 * handler methods, then undoes all of it on unbind. The constructor first lets the base binding
 * handle its own views. It then looks up each required id in source, casts where a typed field is
 * needed, and keeps a private reference to every clickable view. unbind clears the fragment
 * fields, detaches each click listener through those kept references, and finally calls the base
 * unbind. It may run only once per binding.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ClassDetailFragment target;

  /**
   * Clickable views are kept here because unbind must remove their listeners. Three of them
   * (fl_top, btn_start, tv_jj_teacher) have no fragment field to reach them through.
   */
  private View ivBackView;

  private View ivStarView;

  private View ivShareView;

  private View tvLxView;

  private View flTopView;

  private View btnStartView;

  private View tvJjTeacherView;

  public ClassDetailFragment_ViewBinding(final ClassDetailFragment target, View source) {
    // The base binding runs first, so any views it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivBacg'", ImageView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    target.tvBmCount = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tvBmCount'", TextView.class);
    // A view with both a field and a click handler is found once, cast for the field, stored for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBckImg'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a double tap reaches clickBckImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'clickStar'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'clickShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.tvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tvTeaName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnBm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btnBm'", AppCompatButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    // v_old is looked up without a cast, so any View subclass with that id satisfies it.
    target.v_old = Utils.findRequiredView(source, R.id.v_old, "field 'v_old'");
    target.tv_ml_count = Utils.findRequiredViewAsType(source, R.id.tv_ml_count, "field 'tv_ml_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lx, "field 'tv_lx' and method 'clickLx'");
    target.tv_lx = Utils.castView(view, R.id.tv_lx, "field 'tv_lx'", TextView.class);
    tvLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLx();
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_zb = Utils.findRequiredViewAsType(source, R.id.rl_zb, "field 'rl_zb'", ConstraintLayout.class);
    target.tv_zb_type = Utils.findRequiredViewAsType(source, R.id.tv_zb_type, "field 'tv_zb_type'", TextView.class);
    target.tv_zb_name = Utils.findRequiredViewAsType(source, R.id.tv_zb_name, "field 'tv_zb_name'", TextView.class);
    // fl_top, btn_start and tv_jj_teacher carry only click handlers. The fragment gets no field
    // for them, so the private references are the only handles kept.
    view = Utils.findRequiredView(source, R.id.fl_top, "method 'clickTop'");
    flTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'clickStart'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jj_teacher, "method 'clickKcJj'");
    tvJjTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKcJj();
      }
    });
  }

  @Override
  public void unbind() {
    ClassDetailFragment target = this.target;
    // Clearing target first makes any second call fail here, before the listener fields, already
    // null from the first call, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_bar = null;
    target.mRecycleView = null;
    target.magicIndicator = null;
    target.toolbar = null;
    target.ivBacg = null;
    target.tvClaName = null;
    target.tvBmCount = null;
    target.iv_back = null;
    target.ivTeacher = null;
    target.ivStar = null;
    target.ivShare = null;
    target.tvTeaName = null;
    target.tvTime = null;
    target.btnBm = null;
    target.tvPrice = null;
    target.tv_price_old = null;
    target.v_old = null;
    target.tv_ml_count = null;
    target.tv_lx = null;
    target.rl_bottom = null;
    target.rl_zb = null;
    target.tv_zb_type = null;
    target.tv_zb_name = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // fragment, so leaving one attached would keep the fragment reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvLxView.setOnClickListener(null);
    tvLxView = null;
    flTopView.setOnClickListener(null);
    flTopView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    tvJjTeacherView.setOnClickListener(null);
    tvJjTeacherView = null;

    // The base unbind runs last, mirroring the constructor, where the base ran first.
    super.unbind();
  }
}
