/*
 * Butter Knife binding for XinLiFMFragment. The constructor looks up the recycler view and the
 * refresh layout and stores them into the fragment's fields. It also wires the back, like, record
 * and guess views to their click methods through debouncing listeners. unbind reverses all of this
 * exactly once.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XinLiFMFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XinLiFMFragment target;

  private View ivBackView;

  private View llLikeView;

  private View llRecordView;

  private View llGuessView;

  public XinLiFMFragment_ViewBinding(final XinLiFMFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw when the layout lacks the id, naming the field or method in the
    // message, so a missing view fails at binding time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap pushes one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'clickLike'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'clickRecord'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guess, "method 'clickGuess'");
    llGuessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuess();
      }
    });
  }

  @Override
  public void unbind() {
    XinLiFMFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing each listener lets the views stop referencing the fragment. The view fields are
    // then dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    llGuessView.setOnClickListener(null);
    llGuessView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
