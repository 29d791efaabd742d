/*
 * Binds the mock result screen for ButterKnife. Each required view is looked up in the source view
 * by id and cast into the fragment's field, and the lookup fails at once if the layout lacks that
 * view. Taps on the back icon and on the analysis button go through debouncing listeners to
 * clickBack and clickJx. unbind clears the six fields and both listeners, then the base binding.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class MockResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MockResultFragment target;

  private View ivBackView;

  private View btnJxView;

  public MockResultFragment_ViewBinding(final MockResultFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_all_t = Utils.findRequiredViewAsType(source, R.id.tv_all_t, "field 'tv_all_t'", TextView.class);
    target.tv_kg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tv_kg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    // The back and analysis views are bound only for clicks, so they are held in their own fields
    // solely to detach the listeners in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jx, "method 'clickJx'");
    btnJxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJx();
      }
    });
  }

  @Override
  public void unbind() {
    MockResultFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_score = null;
    target.tv_all_t = null;
    target.tv_kg = null;
    target.tv_time = null;
    target.rv_card = null;

    // The listeners are removed so the views no longer reference the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnJxView.setOnClickListener(null);
    btnJxView = null;

    super.unbind();
  }
}
