/*
 * Connects StudentFragment's annotated fields and click methods to the inflated layout. The
 * constructor finds each required view by id, casts it, and stores it in the fragment. Clicks on
 * iv_yq, tv_sub and iv_back are forwarded to clickYq, clickSub and clickBckImg through debouncing
 * listeners. unbind reverses all of this and may run only once per binding.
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

public class StudentFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between construction and unbind. unbind uses a null value to detect a second call.
   */
  private StudentFragment target;

  /**
   * Views that carry listeners are kept separately so unbind can detach those listeners. iv_back
   * has no field in the fragment.
   */
  private View ivYqView;
  private View tvSubView;
  private View ivBackView;

  public StudentFragment_ViewBinding(final StudentFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout. The quoted text names the field in
    // that error message.
    target.rvMail = Utils.findRequiredViewAsType(source, R.id.rv_mail, "field 'rvMail'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBarView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_yq, "field 'iv_yq' and method 'clickYq'");
    target.iv_yq = Utils.castView(view, R.id.iv_yq, "field 'iv_yq'", ImageView.class);
    ivYqView = view;
    // Repeated taps arriving in quick succession are filtered out before clickYq runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYq();
      }
    });
    target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'clickSub'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSub();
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

  @Override
  public void unbind() {
    StudentFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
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
    target.tv_sub = null;

    ivYqView.setOnClickListener(null);
    ivYqView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is released last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
