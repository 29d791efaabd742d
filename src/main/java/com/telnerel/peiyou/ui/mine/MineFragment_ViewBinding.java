/*
 * Binds MineFragment's views and click handlers to the inflated layout `source`, using
 * ButterKnife's helpers. The constructor first lets BaseFragment_ViewBinding bind the base fields.
 * It then assigns the typed view fields on the fragment and attaches a debounced click listener
 * for each handler method. Every view that gets a listener is also kept in a field of this class,
 * so that unbind() can detach it again. unbind() must be called at most once per binding: it
 * clears the fragment's fields and the listeners, then hands off to the base class last, reversing
 * the constructor's order.
 */
package com.telnerel.peiyou.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind(); a null value is the marker that the bindings have already been cleared.
   */
  private MineFragment target;

  /**
   * Each of these View fields exists only so unbind() can remove the listener it carries; the
   * fragment itself holds no field for most of them.
   */
  private View cvAvatarView;

  private View tvNameView;

  private View llSetView;

  private View tvEnterView;

  private View llDdView;

  private View llCollectView;

  private View llCardView;

  private View llHyView;

  private View llLogoutView;

  private View llKfView;

  private View llShareView;

  private View tvMoreHisView;

  /**
   * Any id missing from `source` makes the required lookups throw IllegalStateException, using the
   * quoted description as the message, so the layout must contain every id used below.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar' and method 'clickAvatar'");
    // castView throws if the view found under cv_avatar is not a CircleImageView.
    target.cvAvatar = Utils.castView(view, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    cvAvatarView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread has handled
    // the first one, so a double tap runs clickAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'clickName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // The view under tv_hy_type is cast to SwitchCompat, so the layout element must be a
    // SwitchCompat whatever its id suggests.
    target.hy_type = Utils.findRequiredViewAsType(source, R.id.tv_hy_type, "field 'hy_type'", SwitchCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_his, "field 'mRecyclerView'", RecyclerView.class);
    target.cl_his = Utils.findRequiredViewAsType(source, R.id.cl_his, "field 'cl_his'", ConstraintLayout.class);
    // From here on the views are bound only for their click methods; the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'clickSetting'");
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'clickEnter'");
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dd, "method 'clickMyDd'");
    llDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyDd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'clickMCollect'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'clickMyCard'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hy, "method 'clickMyHy'");
    llHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyHy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'clickMyLogout'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'clickMyServer'");
    llKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'clickMyShare'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_his, "method 'clickMyMore'");
    tvMoreHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyMore();
      }
    });
  }

  /**
   * Reverses the constructor: the fragment's fields are nulled, then the listeners are removed,
   * then the base bindings are cleared.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() throws instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are nulled, so the fragment no longer refers to
    // views of a layout that is being torn down.
    target.toolbar = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvSign = null;
    target.hy_type = null;
    target.mRecyclerView = null;
    target.cl_his = null;

    // Each anonymous listener captures `target`, so it is detached before the reference is
    // dropped; otherwise the view would keep the fragment reachable.
    cvAvatarView.setOnClickListener(null);
    cvAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    llDdView.setOnClickListener(null);
    llDdView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llHyView.setOnClickListener(null);
    llHyView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llKfView.setOnClickListener(null);
    llKfView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvMoreHisView.setOnClickListener(null);
    tvMoreHisView = null;

    // Runs last, mirroring super(target, source) running first in the constructor.
    super.unbind();
  }
}
