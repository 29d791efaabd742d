/*
 * Connects MailFragment to its layout. The constructor looks up each required view, fills the
 * fragment's fields, and attaches click listeners that call clickYq, clickUnread and clickBckImg.
 * Only those three clickable views are kept here, so unbind can detach their listeners after it
 * clears the fragment's eight view fields; a second unbind call throws.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;
import com.telnerel.peiyou.widget.macgic.WaveSideBarView;

public class MailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MailFragment target;

  private View ivYqView;

  private View tvUnreadView;

  private View ivBackView;

  /**
   * Every lookup is required, so a layout that lacks one of these ids fails here, with the quoted
   * field or method name in the error message.
   */
  public MailFragment_ViewBinding(final MailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvMail = Utils.findRequiredViewAsType(source, R.id.rv_mail, "field 'rvMail'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBarView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // iv_yq is both a field and a click target, so one lookup serves both through castView;
    // tv_unread is bound the same way.
    view = Utils.findRequiredView(source, R.id.iv_yq, "field 'iv_yq' and method 'clickYq'");
    target.iv_yq = Utils.castView(view, R.id.iv_yq, "field 'iv_yq'", ImageView.class);
    ivYqView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread's next pass,
    // so a quick double tap on tv_unread opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYq();
      }
    });
    target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_unread, "field 'tv_unread' and method 'clickUnread'");
    target.tv_unread = Utils.castView(view, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    tvUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnread();
      }
    });
    target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back is only a click target, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    MailFragment target = this.target;
    // Fails fast on a second unbind instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMail = null;
    target.sideBar = null;
    target.et_search = null;
    target.iv_yq = null;
    target.iv_enter = null;
    target.tv_unread = null;
    target.tv_unread_count = null;
    target.tv_title = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous classes.
    ivYqView.setOnClickListener(null);
    ivYqView = null;
    tvUnreadView.setOnClickListener(null);
    tvUnreadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
