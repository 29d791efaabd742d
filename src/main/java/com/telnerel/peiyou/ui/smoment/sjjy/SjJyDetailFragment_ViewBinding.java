/*
 * Puts the views of SjJyDetailFragment's layout into the fragment's fields, sends clicks on four
 * views to its handler methods, and undoes all of this in unbind. The constructor calls the base
 * binding first and unbind calls it last, so the base bindings last the whole life of this one.
 * The four clickable views are kept in fields so unbind can remove each listener. Unbind can run
 * only once, because a second call finds target null and throws.
 */
package com.telnerel.peiyou.ui.smoment.sjjy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SjJyDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind; a null value here is how a repeated unbind is
     * detected.
     */
    private SjJyDetailFragment target;

    private View tvNjClick;
    private View btnCommitClick;
    private View clBbClick;
    private View ivBackClick;

    public SjJyDetailFragment_ViewBinding(SjJyDetailFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // or the view has another type, so the layout must hold every one of these ids.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cl_select = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
        target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
        // tv_nj is both the tvClasses field and the click source for clickNj, so one lookup serves
        // both and its description names both.
        View view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
        target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
        tvNjClick = view;
        // The listener captures the constructor parameter target, not the field, so it keeps
        // calling the fragment until unbind removes it. The debouncing base drops taps that arrive
        // before the reset it posts to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNj();
            }
        });
        target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
        target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'clickCommit'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", AppCompatButton.class);
        btnCommitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCommit();
            }
        });
        // cl_bb_c only takes a click for clickBb and is not stored on the fragment, so unbind has
        // no field of it to clear.
        view = Utils.findRequiredView(source, R.id.cl_bb_c, "method 'clickBb'");
        clBbClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBb();
            }
        });
	    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
	    ivBackClick = view;
	    view.setOnClickListener(new DebouncingOnClickListener() {
		    @Override
		    public void doClick(View p0) {
		    	target.clickBckImg();
		    }
	    });
    }

    @Override
    public void unbind() {
        SjJyDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.magicIndicator = null;
        target.mc_nj = null;
        target.toolbar = null;
        target.tv_title = null;
        target.cl_select = null;
        target.rv_bb = null;
        target.tvClasses = null;
        target.tv_bb = null;
        target.iv_bb = null;
        target.btn_commit = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the fragment through the anonymous listeners.
        tvNjClick.setOnClickListener(null);
        tvNjClick = null;
        btnCommitClick.setOnClickListener(null);
        btnCommitClick = null;
        clBbClick.setOnClickListener(null);
        clBbClick = null;
	    ivBackClick.setOnClickListener(null);
        ivBackClick = null;

        super.unbind();
    }
}
