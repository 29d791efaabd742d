/*
 * Connects XinLiDetailActivity's views and click handlers through ButterKnife. The two-argument
 * constructor finds eleven required views and writes them into the activity's fields. It then
 * hooks five clickable views to activity methods, keeping each of those views in a field so unbind
 * can detach its listener. unbind nulls the eleven fields, removes the five listeners, and may run
 * only once.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.macgic.PlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XinLiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private XinLiDetailActivity target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind can remove its listener
   * later.
   */
  private View ivShareView;

  private View llPlayingListView;

  private View llPlayingAppointmentView;

  private View llPlayingFavView;

  private View llCloseView;

  @UiThread
  public XinLiDetailActivity_ViewBinding(XinLiDetailActivity target) {
    // Binds against the decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinLiDetailActivity_ViewBinding(final XinLiDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if its id is absent or the view has another
    // type, so the layout must carry all eleven.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The player control must be the app's own PlayerView class, or the type check in this lookup
    // fails.
    target.playbackControlView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playbackControlView'", PlayerView.class);
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArt'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", FrameLayout.class);
    target.playing_timming = Utils.findRequiredViewAsType(source, R.id.playing_timming, "field 'playing_timming'", TextView.class);
    target.playing_comments = Utils.findRequiredViewAsType(source, R.id.playing_comments, "field 'playing_comments'", TextView.class);
    target.playing_fav = Utils.findRequiredViewAsType(source, R.id.playing_fav, "field 'playing_fav'", TextView.class);
    // The quoted method name appears in the error if this clickable view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'clickShare'");
    ivShareView = view;
    // Debounced, so quick repeated taps on share trigger clickShare only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    // The llPlayingList view calls clickComment. The id and the handler name differ, so a change
    // to either must keep this pairing.
    view = Utils.findRequiredView(source, R.id.llPlayingList, "method 'clickComment'");
    llPlayingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    // llPlayingAppointment is tied to clickTiming, again with an id and a handler name that
    // differ.
    view = Utils.findRequiredView(source, R.id.llPlayingAppointment, "method 'clickTiming'");
    llPlayingAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTiming();
      }
    });
    // llPlayingFav is tied to clickStar.
    view = Utils.findRequiredView(source, R.id.llPlayingFav, "method 'clickStar'");
    llPlayingFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    // llClose is tied to clickBack.
    view = Utils.findRequiredView(source, R.id.llClose, "method 'clickBack'");
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XinLiDetailActivity target = this.target;
    // Calling unbind twice throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds on to the views after unbind.
    target.toolbar = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.playbackControlView = null;
    target.albumArt = null;
    target.tv_title = null;
    target.tv_teacher = null;
    target.contain = null;
    target.playing_timming = null;
    target.playing_comments = null;
    target.playing_fav = null;

    // Listeners are removed before the view fields are dropped, because each listener keeps a
    // reference to the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llPlayingListView.setOnClickListener(null);
    llPlayingListView = null;
    llPlayingAppointmentView.setOnClickListener(null);
    llPlayingAppointmentView = null;
    llPlayingFavView.setOnClickListener(null);
    llPlayingFavView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
