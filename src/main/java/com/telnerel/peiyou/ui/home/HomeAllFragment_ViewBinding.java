/*
 * Links a HomeAllFragment to its inflated layout. The constructor looks up the RecyclerView and
 * three clickable views by id and sends their clicks to the fragment's clickSearch, clickScan and
 * clickKk. unbind undoes each of those links. The base binding is set up first and torn down last,
 * so the views it manages stay valid while this class works with them.
 */
package com.telnerel.peiyou.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class HomeAllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeAllFragment target;

  private View searchView;

  private View scanView;

  private View kkView;

  public HomeAllFragment_ViewBinding(final HomeAllFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent from the layout, so
    // a missing view fails at bind time rather than at the first click.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    searchView = view;
    // Debounced listeners drop rapid repeat taps, so one burst of taps runs clickSearch once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kk, "method 'clickKk'");
    kkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickKk();
      }
    });
  }

  @Override
  public void unbind() {
    HomeAllFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    searchView.setOnClickListener(null);
    searchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    kkView.setOnClickListener(null);
    kkView = null;

    super.unbind();
  }
}
