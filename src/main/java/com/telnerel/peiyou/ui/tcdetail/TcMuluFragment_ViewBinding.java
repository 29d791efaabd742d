/*
 * Looks up the fragment's list and refresh layout in the inflated view when constructed, after the
 * base binding. unbind nulls both fields before releasing the base binding.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class TcMuluFragment_ViewBinding extends BaseFragment_ViewBinding {

    private TcMuluFragment target;

    public TcMuluFragment_ViewBinding(TcMuluFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or has another type, so
        // the layout must contain both views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh,
                "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TcMuluFragment target = this.target;
        // A second unbind throws, because the first one already dropped the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
