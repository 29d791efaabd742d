/*
 * Binds BxqSqFragment's refresh layout, list and title, and sends debounced clicks on the back
 * button to clickBckImg. unbind clears those fields and the back listener, and throws if called
 * twice.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BxqSqFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqSqFragment target;

  private View view7f0a0365;

  public BxqSqFragment_ViewBinding(BxqSqFragment target, View source) {
    super(target, source);

    this.target = target;

    // All three views are required. loadData's callbacks rely on mRefreshLayout being set here and
    // nulled again by unbind.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqSqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_title = null;

    // The back listener is detached before the view is dropped, so the button keeps no path to the
    // cleared fragment.
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    super.unbind();
  }
}
