/*
 * Connects ShiPinFragment's fields and click handlers to its layout. Three text rows are both
 * stored on the fragment and made clickable, the three check-mark images are only stored, and the
 * back view only forwards clicks. Every lookup happens once in the constructor and throws if an id
 * is missing or of the wrong type. unbind clears all of it and may run only once.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class ShiPinFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ShiPinFragment target;

  /**
   * These hold the clickable views so unbind can detach their listeners separately from the
   * fragment's own fields.
   */
  private View tvFgWifiView;

  private View tvWifiView;

  private View tvGbView;

  private View ivBackView;

  public ShiPinFragment_ViewBinding(final ShiPinFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is fetched once and then cast, so a single lookup serves both the field and the
    // listener; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_fg_wifi, "field 'tv_fg_wifi' and method 'clickAll'");
    target.tv_fg_wifi = Utils.castView(view, R.id.tv_fg_wifi, "field 'tv_fg_wifi'", TextView.class);
    tvFgWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAll();
      }
    });
    // The image views are only assigned, with no listener, because the rows beside them take the
    // clicks.
    target.iv_gf_select = Utils.findRequiredViewAsType(source, R.id.iv_gf_select, "field 'iv_gf_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wifi, "field 'tv_wifi' and method 'clickWifi'");
    target.tv_wifi = Utils.castView(view, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    tvWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWifi();
      }
    });
    target.iv_w_select = Utils.findRequiredViewAsType(source, R.id.iv_w_select, "field 'iv_w_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gb, "field 'tv_gb' and method 'clickGb'");
    target.tv_gb = Utils.castView(view, R.id.tv_gb, "field 'tv_gb'", TextView.class);
    tvGbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGb();
      }
    });
    target.iv_gb = Utils.findRequiredViewAsType(source, R.id.iv_gb, "field 'iv_gb'", ImageView.class);
    // iv_back has no field on the fragment, so only its listener is set and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ShiPinFragment target = this.target;
    // A repeated unbind throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops referring to views of a layout that is being released.
    target.tv_fg_wifi = null;
    target.iv_gf_select = null;
    target.tv_wifi = null;
    target.iv_w_select = null;
    target.tv_gb = null;
    target.iv_gb = null;

    // Listeners are cleared so the views no longer reference anonymous objects that capture the
    // fragment.
    tvFgWifiView.setOnClickListener(null);
    tvFgWifiView = null;
    tvWifiView.setOnClickListener(null);
    tvWifiView = null;
    tvGbView.setOnClickListener(null);
    tvGbView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Base cleanup runs after this class's own fields are released.
    super.unbind();
  }
}
