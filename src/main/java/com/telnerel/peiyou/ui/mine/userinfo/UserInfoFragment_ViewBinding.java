/*
 * Binds the profile screen's avatar, nickname, motto, birthday and progress views into fields of
 * the fragment. It also routes taps on those views and on the save, second-avatar,
 * complete-profile and back views to the fragment's handlers through debounced listeners. Each
 * clickable view is remembered so that unbind, which may run only once, can detach every listener,
 * clear the fields and then let the base binding clean up.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept until unbind. Null afterwards, which makes a repeated unbind throw.
   */
  private UserInfoFragment target;

  /**
   * One reference per clickable view, kept only so that unbind can remove its listener.
   */
  private View avatarClickable;
  private View ncClickable;
  private View signClickable;
  private View briClickable;
  private View saveClickable;
  private View txClickable;
  private View wanShanClickable;
  private View backClickable;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView throws if the view is
    // not of the expected type.
    view = Utils.findRequiredView(source, R.id.cv_avatar, "field 'cv_avatar' and method 'clickAvatar'");
    target.cv_avatar = Utils.castView(view, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    avatarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nc, "field 'tv_nc' and method 'clickNc'");
    target.tv_nc = Utils.castView(view, R.id.tv_nc, "field 'tv_nc'", TextView.class);
    ncClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'clicksign'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    signClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bri, "field 'tv_bri' and method 'clickbri'");
    target.tv_bri = Utils.castView(view, R.id.tv_bri, "field 'tv_bri'", TextView.class);
    briClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbri();
      }
    });
    // The progress bar is bound as a field only, with no click handler.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ContentLoadingProgressBar.class);
    // The save, second-avatar, complete-profile and back views get handlers but no fields.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    saveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "method 'clickTvAvatar'");
    txClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTvAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wanshan, "method 'clickWanShan'");
    wanShanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWanShan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code running late sees null views, which is why the fragment
    // null-checks progressView in its callbacks.
    target.cv_avatar = null;
    target.tv_nc = null;
    target.tv_sign = null;
    target.tv_bri = null;
    target.progressView = null;

    // Each listener is detached so the views no longer reference the fragment.
    avatarClickable.setOnClickListener(null);
    avatarClickable = null;
    ncClickable.setOnClickListener(null);
    ncClickable = null;
    signClickable.setOnClickListener(null);
    signClickable = null;
    briClickable.setOnClickListener(null);
    briClickable = null;
    saveClickable.setOnClickListener(null);
    saveClickable = null;
    txClickable.setOnClickListener(null);
    txClickable = null;
    wanShanClickable.setOnClickListener(null);
    wanShanClickable = null;
    backClickable.setOnClickListener(null);
    backClickable = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
