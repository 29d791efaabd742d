/*
 * Wires TkWebActivity's views through ButterKnife. The constructor looks up the required views and
 * writes them into the activity's fields, and unbind clears them again. Binding must come after
 * the activity's content view is set, because each lookup fails when its id is missing.
 */
package com.telnerel.peiyou.ui.smoment.tk;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

/**
 * ButterKnife binding for TkWebActivity: the title and the WebView, and iv_back clicks routed to
 * clickBckImg().
 */
public class TkWebActivity_ViewBinding implements Unbinder {
  private TkWebActivity target;

  private View ivBackView;

  @UiThread
  public TkWebActivity_ViewBinding(TkWebActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TkWebActivity_ViewBinding(final TkWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a fast
    // double tap on back reaches clickBckImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TkWebActivity target = this.target;
    // A second unbind fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webView = null;

    // The listener holds the activity, so it is removed to release the activity once bindings are
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
