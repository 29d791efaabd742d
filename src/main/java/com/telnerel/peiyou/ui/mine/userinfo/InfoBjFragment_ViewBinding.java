/*
 * Binds the title and text input of an edit screen into fields of its fragment and sends taps on
 * the commit and back views, through debounced listeners, to clickSave and clickBack. unbind later
 * undoes all of this once, detaching both listeners and clearing the fields before the base
 * binding cleans up its own views.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class InfoBjFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept until unbind. A null value marks bindings that are already cleared.
   */
  private InfoBjFragment target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View saveClickable;
  private View backClickable;

  public InfoBjFragment_ViewBinding(final InfoBjFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    // The lookup throws when the id is absent, and the description string is quoted in that error.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'clickSave'");
    saveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBack'");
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
    InfoBjFragment target = this.target;
    // A second unbind on the same binding fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_content = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    saveClickable.setOnClickListener(null);
    saveClickable = null;
    backClickable.setOnClickListener(null);
    backClickable = null;

    super.unbind();
  }
}
