/*
 * Binds the answer card's title text and grid into QueCardFragment and routes back-icon taps to
 * clickBack through a debouncing listener. unbind nulls both fields, detaches that listener and
 * then clears the base binding, and it throws if called a second time.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class QueCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QueCardFragment target;

  private View ivBackView;

  public QueCardFragment_ViewBinding(final QueCardFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    // The back icon is needed only for its click, so it is kept in ivBackView just to remove the
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    QueCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_card = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
