/*
 * Wires a XinLiIMytemFragment to its inflated layout. The constructor looks up the required views
 * by id, assigns them to the fragment's fields and attaches debounced click listeners for play-all
 * and back. unbind reverses this exactly once and nulls the fields, which is why the fragment's
 * asynchronous callbacks check tvCount for null.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;
import com.telnerel.peiyou.widget.macgic.SlideRecyclerView;

public class XinLiIMytemFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a second call.
   */
  private XinLiIMytemFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View playAllView;

  private View ivBackView;

  public XinLiIMytemFragment_ViewBinding(XinLiIMytemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type, so the layout must provide every bound view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // The play-all view serves both as a field and as a click source, so it is looked up once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_playAll, "field 'llPlayAll' and method 'clickPlayAll'");
    target.llPlayAll = Utils.castView(view, R.id.ll_playAll, "field 'llPlayAll'", LinearLayout.class);
    playAllView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the detail screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayAll();
      }
    });
    // The back view is only a click source and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    XinLiIMytemFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.llPlayAll = null;

    // Removing the listeners releases their references to the fragment from the views.
    playAllView.setOnClickListener(null);
    playAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base class clears its own bindings last, after this class's fields are gone.
    super.unbind();
  }
}
