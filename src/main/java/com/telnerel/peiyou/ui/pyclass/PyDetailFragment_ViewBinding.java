/*
 * Binds PyDetailFragment's layout into sixteen fields, covering two lists, a banner, a flow
 * layout, a video view and the price and teacher widgets, and wires five views to the fragment's
 * click methods. The constructor resolves every view from the source hierarchy, so a missing or
 * mistyped view fails binding right away. unbind reverses the steps in a fixed order: it releases
 * the fragment, nulls its view fields, removes each click listener, and then calls the base
 * unbind.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.to.aboomy.pager2banner.Banner;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PyDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind, which uses it as the guard against a
   * repeated call.
   */
  private PyDetailFragment target;

  /**
   * The five click views are stored here only so unbind can remove their listeners.
   */
  private View starView;

  private View shareView;

  private View backView;

  private View kcJjView;

  private View teacherJjView;

  public PyDetailFragment_ViewBinding(final PyDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the requested class.
    target.rl_ml = Utils.findRequiredViewAsType(source, R.id.rl_ml, "field 'rl_ml'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_cla_name = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tv_cla_name'", TextView.class);
    target.afl = Utils.findRequiredViewAsType(source, R.id.afl, "field 'afl'", AutoFlowLayout.class);
    target.tv_bm_count = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tv_bm_count'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_bf_count = Utils.findRequiredViewAsType(source, R.id.tv_bf_count, "field 'tv_bf_count'", TextView.class);
    target.cv_teacher = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'cv_teacher'", CircleImageView.class);
    target.tv_tea_name = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tv_tea_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    // v_old is fetched as a plain View, so only its presence is checked, not its type.
    target.v_old = Utils.findRequiredView(source, R.id.v_old, "field 'v_old'");
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.btn_bm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btn_bm'", AppCompatButton.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // rl_star is used only as a click target and is not a fragment field; iv_star is bound
    // separately above.
    view = Utils.findRequiredView(source, R.id.rl_star, "method 'clickStar'");
    starView = view;
    // Each anonymous listener captures the fragment parameter, so it keeps the fragment alive
    // until unbind clears it, and the debouncing base ignores taps that repeat too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickShare();
      }
    });
    // Here iv_back is bound only for its click and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jj_kc, "method 'clickKcJj'");
    kcJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickKcJj();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jj_teacher, "method 'clickTeacherJj'");
    teacherJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTeacherJj();
      }
    });
  }

  @Override
  public void unbind() {
    PyDetailFragment target = this.target;
    // Fails on a second unbind, because the first one nulls target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views that belong to a released layout.
    target.rl_ml = null;
    target.mRecyclerView = null;
    target.banner = null;
    target.tv_cla_name = null;
    target.afl = null;
    target.tv_bm_count = null;
    target.tv_keshi = null;
    target.tv_bf_count = null;
    target.cv_teacher = null;
    target.tv_tea_name = null;
    target.tv_price = null;
    target.tv_price_old = null;
    target.v_old = null;
    target.iv_star = null;
    target.btn_bm = null;
    target.mVideoView = null;

    // Removing each listener drops the view's captured reference to the fragment; after that the
    // stored view is released too.
    starView.setOnClickListener(null);
    starView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    kcJjView.setOnClickListener(null);
    kcJjView = null;
    teacherJjView.setOnClickListener(null);
    teacherJjView = null;

    // The base cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
