/*
 * Binds PyClassFragment's layout views into its fields and wires four views to its click methods,
 * then undoes both in unbind. The constructor looks up each view in the source hierarchy, stores
 * typed references on the fragment, and keeps the four click views in this object so their
 * listeners can be removed later. unbind may run only once: it nulls the fragment fields, detaches
 * the listeners, and then lets the base binding clean up.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class PyClassFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind, so null here means the binding was
   * already released.
   */
  private PyClassFragment target;

  /**
   * The four click views are held only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View searchView;

  private View selectView;

  private View shareView;

  public PyClassFragment_ViewBinding(final PyClassFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has a different type, so a layout mismatch fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.ev_name = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'ev_name'", EditText.class);
    target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    // iv_back is both a field and a click target, so the view is fetched once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBckImg'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The listener captures the fragment parameter, so the view keeps the fragment reachable until
    // unbind removes the listener; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_select, "method 'clickSelect'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickShare();
      }
    });
  }

  @Override
  public void unbind() {
    PyClassFragment target = this.target;
    // A second call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rv_type = null;
    target.mRecyclerView = null;
    target.ev_name = null;
    target.tv_nj = null;
    target.tv_km = null;
    target.tv_bb = null;
    target.iv_back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    super.unbind();
  }
}
