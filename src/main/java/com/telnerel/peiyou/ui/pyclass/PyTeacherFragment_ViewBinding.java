/*
 * Wires PyTeacherFragment's views for ButterKnife. The constructor looks up four required views by
 * id into the fragment's fields and routes back-arrow clicks to clickBack. unbind undoes all of
 * this, so binding must happen before unbind.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PyTeacherFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PyTeacherFragment target;

  private View ivBackView;

  public PyTeacherFragment_ViewBinding(final PyTeacherFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.cv_teacher = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'cv_teacher'", CircleImageView.class);
    target.tv_tea_name = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tv_tea_name'", TextView.class);
    target.tv_jj_teacher = Utils.findRequiredViewAsType(source, R.id.tv_jj_teacher, "field 'tv_jj_teacher'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PyTeacherFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cv_teacher = null;
    target.tv_tea_name = null;
    target.tv_jj_teacher = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
