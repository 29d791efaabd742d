/*
 * Connects a CardFragment to its inflated layout. The constructor finds the list, refresh layout
 * and label views by id and attaches debounced click listeners that call the fragment's click
 * methods, and unbind reverses all of it. The three View fields keep the clicked views so their
 * listeners can be removed later.
 */
package com.telnerel.peiyou.ui.mine.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class CardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardFragment target;

  private View view7f0a0678;

  private View view7f0a0365;

  private View view7f0a0164;

  public CardFragment_ViewBinding(CardFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind_card, "method 'clickBind'");
    view7f0a0678 = view;
    // Debounced so that a quick double tap calls clickBind once rather than pushing two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_select, "method 'clickSelect'");
    view7f0a0164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    // A second unbind fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields are nulled, the fragment checks mRefreshLayout for null in late
    // callbacks.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_type = null;

    view7f0a0678.setOnClickListener(null);
    view7f0a0678 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a0164.setOnClickListener(null);
    view7f0a0164 = null;

    // The base binding is released last, after this class's own views and listeners.
    super.unbind();
  }
}
