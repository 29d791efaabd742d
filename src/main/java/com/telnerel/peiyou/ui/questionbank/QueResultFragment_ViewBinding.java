/*
 * Binds the practice result screen for ButterKnife. The title, the accuracy, the three counters
 * and the card grid are looked up in the source view by id and cast into the fragment's fields.
 * Taps on the back icon and on the analysis button reach clickBack and clickJx through debouncing
 * listeners. unbind reverses each step and clears the base binding last.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class QueResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QueResultFragment target;

  private View ivBackView;

  private View btnJxView;

  public QueResultFragment_ViewBinding(final QueResultFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_true_count = Utils.findRequiredViewAsType(source, R.id.tv_true_count, "field 'tv_true_count'", TextView.class);
    target.tv_wrong_count = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tv_wrong_count'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    // These two views carry clicks only, so they are held here just to remove their listeners on
    // unbind.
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
    QueResultFragment target = this.target;
    // Nulling target first turns any later unbind into an IllegalStateException instead of a
    // second teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_percent = null;
    target.tv_all_count = null;
    target.tv_true_count = null;
    target.tv_wrong_count = null;
    target.rv_card = null;

    // Detaching the listeners leaves the views without a path back to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnJxView.setOnClickListener(null);
    btnJxView = null;

    super.unbind();
  }
}
