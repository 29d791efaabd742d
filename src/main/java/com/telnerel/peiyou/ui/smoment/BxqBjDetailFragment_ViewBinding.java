/*
 * Connects the detail fragment's fields to views in its inflated layout and routes clicks on eight
 * of those views to the fragment's handlers. The constructor runs once, after the parent binding.
 * It looks up each required view by id, casts it to the field's type, and keeps each clickable
 * view in a private field. unbind later undoes this in the same groups. Several views share a
 * handler: both yq images call clickYq, and the three t images plus the t count text all call
 * clickTXl.
 */
package com.telnerel.peiyou.ui.smoment;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class BxqBjDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment that receives the views. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private BxqBjDetailFragment target;

  /**
   * Clickable views are kept here as well as in the fragment's own fields, so unbind can still
   * detach their listeners after the fragment fields are nulled.
   */
  private View backView;

  private View yqView;

  private View moreView;

  private View yq2View;

  private View t1View;

  private View t2View;

  private View t3View;

  private View tCountView;

  /**
   * Precondition: source must be the root of an inflated layout that holds every id below.
   * findRequiredView throws IllegalStateException naming the quoted field or method when an id is
   * absent, and castView throws when a view is not of the requested class.
   */
  public BxqBjDetailFragment_ViewBinding(final BxqBjDetailFragment target, View source) {
    // The parent binds its own fields first, before this class touches the target.
    super(target, source);

    this.target = target;

    // Reused for each clickable view so that one lookup can be cast into the field, stored, and
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBckImg'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener lets the first click through and drops further clicks on any
    // debounced view until the main thread resets it, so a fast double tap runs clickBckImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_yq, "field 'iv_yq' and method 'clickYq'");
    target.iv_yq = Utils.castView(view, R.id.iv_yq, "field 'iv_yq'", ImageView.class);
    yqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYq();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'clickMore'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    // Second view wired to clickYq, so either image triggers the same action.
    view = Utils.findRequiredView(source, R.id.iv_yq2, "field 'iv_yq2' and method 'clickYq'");
    target.iv_yq2 = Utils.castView(view, R.id.iv_yq2, "field 'iv_yq2'", ImageView.class);
    yq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYq();
      }
    });
    // The three t images and tv_t_count below all go to clickTXl. Adding another entry point needs
    // both a stored view field here and its release in unbind.
    view = Utils.findRequiredView(source, R.id.iv_t1, "field 'iv_t1' and method 'clickTXl'");
    target.iv_t1 = Utils.castView(view, R.id.iv_t1, "field 'iv_t1'", CircleImageView.class);
    t1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t2, "field 'iv_t2' and method 'clickTXl'");
    target.iv_t2 = Utils.castView(view, R.id.iv_t2, "field 'iv_t2'", CircleImageView.class);
    t2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t3, "field 'iv_t3' and method 'clickTXl'");
    target.iv_t3 = Utils.castView(view, R.id.iv_t3, "field 'iv_t3'", CircleImageView.class);
    t3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_t_count, "field 'tv_t_count' and method 'clickTXl'");
    target.tv_t_count = Utils.castView(view, R.id.tv_t_count, "field 'tv_t_count'", TextView.class);
    tCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    target.tv_b_count = Utils.findRequiredViewAsType(source, R.id.tv_b_count, "field 'tv_b_count'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.cl_detail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'cl_detail'", ConstraintLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // Field name and id differ here: mRefreshLayout binds layout_refresh and mRecyclerView binds
    // rv.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Throws IllegalStateException on a second call because target is cleared first. It then nulls
   * every bound fragment field so the fragment keeps no views past destroy.
   */
  @Override
  public void unbind() {
    BxqBjDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_bg = null;
    target.iv_yq = null;
    target.iv_more = null;
    target.iv_yq2 = null;
    target.iv_t1 = null;
    target.iv_t2 = null;
    target.iv_t3 = null;
    target.tv_title = null;
    target.tv_t_count = null;
    target.tv_b_count = null;
    target.tv_name = null;
    target.cl_detail = null;
    target.app_bar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so views still
    // referenced elsewhere cannot keep it alive.
    backView.setOnClickListener(null);
    backView = null;
    yqView.setOnClickListener(null);
    yqView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    yq2View.setOnClickListener(null);
    yq2View = null;
    t1View.setOnClickListener(null);
    t1View = null;
    t2View.setOnClickListener(null);
    t2View = null;
    t3View.setOnClickListener(null);
    t3View = null;
    tCountView.setOnClickListener(null);
    tCountView = null;

    // The parent's unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
