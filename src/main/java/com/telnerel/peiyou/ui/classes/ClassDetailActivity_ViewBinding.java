/*
 * Wires the activity's laid-out views into its fields and the back icon to clickBckImg, and undoes
 * both on unbind. The one-argument constructor uses the window's decor view as the lookup root, so
 * the content view must already be set. The back click goes through DebouncingOnClickListener, and
 * the back view is kept in ivBackView so unbind can detach its listener. Unbind nulls the stored
 * target and all eight bound fields; a second call throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.classes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.telnerel.peiyou.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  private View ivBackView;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the quoted
    // field in the message.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.curr_month, "field 'tvMonth'", TextView.class);
    target.tvMonth2 = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'tvMonth2'", TextView.class);
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'tvMonth3'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvToDoList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", FrameLayout.class);
    // Looked up as a plain View because only its click is bound; no field receives it.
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
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvMonth2 = null;
    target.tvMonth3 = null;
    target.toolbar = null;
    target.rvToDoList = null;
    target.content = null;
    target.monthPager = null;
    target.contain = null;

    // Removing the listener drops the view's reference back to the target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
