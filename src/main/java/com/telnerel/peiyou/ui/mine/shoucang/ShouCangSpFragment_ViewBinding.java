/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id and assigns them to its fields,
 * and unbind clears them. Binding happens in the constructor, and unbind works only once for each
 * binding object.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class ShouCangSpFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShouCangSpFragment target;

  public ShouCangSpFragment_ViewBinding(ShouCangSpFragment target, View source) {
    super(target, source);
    this.target = target;

    // If the id is missing or the view has the wrong type, the lookup throws, naming the field
    // given in the text.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangSpFragment target = this.target;
    // Because target is nulled below, calling unbind again throws instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
