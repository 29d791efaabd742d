/*
 * Binds a LiveFragment's view fields to views found by id under a source view, and attaches
 * debounced click handlers that call the fragment's clickNj and clickBb. The constructor does the
 * binding and keeps the clickable views, so that unbind can later null every field, detach both
 * listeners and then hand off to the superclass. Unbinding twice throws, because the target
 * reference is cleared on the first call.
 */
package com.telnerel.peiyou.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LiveFragment target;

    /**
     * Kept only so unbind can remove the listener set on the tv_nj view.
     */
    private View viewTvNj;
    private View viewClBbC;

    public LiveFragment_ViewBinding(final LiveFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
        target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);
        View view;
        // One lookup serves both the tvClasses field and the click handler, so the description
        // names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
        target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
        viewTvNj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNj();
            }
        });
        target.cl_bb = Utils.findRequiredViewAsType(source, R.id.cl_bb, "field 'cl_bb'", ConstraintLayout.class);
        target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
        target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);
        // The cl_bb_c view is bound only for its click and is stored on no fragment field.
        view = Utils.findRequiredView(source, R.id.cl_bb_c, "method 'clickBb'");
        viewClBbC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBb();
            }
        });
    }

    @Override
    public void unbind() {
        LiveFragment target = this.target;
        // The target is null only after an earlier unbind, so a second call fails here before
        // touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.rv_bb = null;
        target.mc_nj = null;
        target.tvClasses = null;
        target.cl_bb = null;
        target.tv_bb = null;
        target.iv_bb = null;

        // Listeners are removed so the views no longer hold the handlers, which reference the
        // fragment.
        viewTvNj.setOnClickListener(null);
        viewTvNj = null;
        viewClBbC.setOnClickListener(null);
        viewClBbC = null;

        // Runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
