/*
 * Binds BxqZyJdItemFragment's views. The constructor looks up the refresh layout, list and title
 * by id, stores them in the fragment's fields, and wires the back icon to clickBckImg. unbind
 * reverses this, clearing the fields and the listener, and throws if it is called a second time.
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

public class BxqZyJdItemFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BxqZyJdItemFragment target;

    /**
     * The back view is kept so that unbind can detach its click listener.
     */
    private View view7f0a0365;

    public BxqZyJdItemFragment_ViewBinding(final BxqZyJdItemFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type;
        // the quoted string names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
        view7f0a0365 = view;
        // The debouncing listener drops a repeat click that arrives in quick succession, so a fast
        // double tap does not pop the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBckImg();
            }
        });
    }

    @Override
    public void unbind() {
        BxqZyJdItemFragment target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_title = null;

        view7f0a0365.setOnClickListener(null);
        view7f0a0365 = null;

        // The superclass unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
