/*
 * Binds BxqTjShareFragment's six view fields by id from the inflated layout and clears them again
 * in unbind. findRequiredViewAsType fails at bind time if an id is missing or its view has a
 * different type, and a second unbind throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqTjShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqTjShareFragment target;

  @UiThread
  public BxqTjShareFragment_ViewBinding(BxqTjShareFragment target, View source) {
    super(target, source);

    this.target = target;

    target.cl_t = Utils.findRequiredViewAsType(source, R.id.cl_t, "field 'cl_t'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'scrollView'", ScrollView.class);
    // At bind time no rows have been added yet, so ll_contain resolves to the fragment's own
    // container; the rows reuse that id inside their own views.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'linearLayout'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    target.tv_xz_time = Utils.findRequiredViewAsType(source, R.id.tv_xz_time, "field 'tv_xz_time'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqTjShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the null check above.
    this.target = null;

    target.cl_t = null;
    target.scrollView = null;
    target.linearLayout = null;
    target.tv_title = null;
    target.tv_xz = null;
    target.tv_xz_time = null;

    super.unbind();
  }
}
