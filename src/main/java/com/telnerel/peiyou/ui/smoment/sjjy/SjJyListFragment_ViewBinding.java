/*
 * Puts SjJyListFragment's RecyclerView and SmartRefreshLayout into its fields after the base
 * binding runs, and nulls both in unbind before the base unbinds. A missing id makes the
 * constructor throw IllegalStateException.
 */
package com.telnerel.peiyou.ui.smoment.sjjy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class SjJyListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SjJyListFragment target;

    public SjJyListFragment_ViewBinding(SjJyListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SjJyListFragment target = this.target;
        // A second unbind throws. Because mRefreshLayout is nulled here, the fragment null-checks
        // it in its response callbacks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
