/*
 * Binds MainFragment's bottom bar and page container from the given view, failing if either id is
 * missing or has the wrong type. On unbind it clears both fields, then lets the base class clear
 * its own.
 */
package com.telnerel.peiyou.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;
import com.telnerel.peiyou.widget.bottombar.BottomBar;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.entrance_bar, "field 'mBottomBar'", BottomBar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mFrameLayout = null;

    super.unbind();
  }
}
