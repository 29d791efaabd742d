/*
 * Connects the views of a LiZhiDetailActivity to its fields and click methods, and later
 * disconnects them. The constructor looks up each view by resource id under the source view and
 * casts it into the matching field on the target. For four views it also attaches a debouncing
 * click listener that forwards to a method on the activity. unbind must follow construction at
 * most once: it nulls the fields, detaches the listeners and drops the stored views, and a second
 * call throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.lizhi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiZhiDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LiZhiDetailActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can remove those listeners. Views
   * that are only assigned to fields need no such handle.
   */
  private View ivStarView;

  private View ivZanView;

  private View tvShareView;

  private View ivBackView;

  /**
   * Binds against the activity's window decor view, so each id is searched for across the whole
   * window's view tree.
   */
  @UiThread
  public LiZhiDetailActivity_ViewBinding(LiZhiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiZhiDetailActivity_ViewBinding(final LiZhiDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // text only names the member in the exception thrown when the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lz_name, "field 'tvLzName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    // view is reused for each view that needs both a field and a listener. It is found once, cast
    // into the field, remembered for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'clickStar'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps on
    // the star do not call clickStar several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'clickZan'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    ivZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZan();
      }
    });
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ivCommon = Utils.findRequiredViewAsType(source, R.id.iv_common, "field 'ivCommon'", ImageView.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
    target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // tv_share and iv_back are bound only for their click methods. The activity has no fields for
    // them, so the handles here are the only stored references.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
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

  /**
   * Clearing this.target before anything else makes a second call fail at the null check. The
   * local copy keeps the activity reachable while its fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiZhiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvLzName = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.cv_avatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLook = null;
    target.ivStar = null;
    target.tvStar = null;
    target.ivZan = null;
    target.tvZan = null;
    target.ivCommon = null;
    target.tvCommon = null;
    target.contain = null;
    target.mRefreshLayout = null;
    target.mVideoView = null;

    // Each listener is removed before its handle is dropped, so the view no longer holds an
    // anonymous listener that references the activity.
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    ivZanView.setOnClickListener(null);
    ivZanView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
