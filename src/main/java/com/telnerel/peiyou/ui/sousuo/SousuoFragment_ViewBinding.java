/*
 * Wires SousuoFragment to its layout. The constructor looks up each required view, stores it in
 * the fragment's field, and attaches debouncing click listeners that call clickCommit for the
 * submit text and clickBckImg for the back icon. unbind reverses this by clearing the fields and
 * listeners before handing off to the base binding, and it can run only once.
 */
package com.telnerel.peiyou.ui.sousuo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class SousuoFragment_ViewBinding extends BaseFragment_ViewBinding {
	/**
	 * Stays set until unbind; null marks the bindings as already cleared.
	 */
	private SousuoFragment target;

	/**
	 * The clicked views are kept so unbind can detach their listeners.
	 */
	private View view2131362661;
	private View view2131363489;

	public SousuoFragment_ViewBinding(SousuoFragment target, View source) {
		super(target, source);

		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.etName =Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'etName'", EditText.class);
		// One lookup serves both the tv_com_can field and the clickCommit handler, so its error
		// text names both.
		View view = Utils.findRequiredView(source, R.id.tv_com_can, "field 'tv_com_can' and method 'clickCommit'");
		target.tv_com_can = Utils.castView(view, R.id.tv_com_can, "field 'tv_com_can'", TextView.class);
		view2131363489 = view;
		// ButterKnife's debouncing listener drops rapid repeat taps, so one tap starts a single
		// search.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCommit();
			}
		});
		view =Utils.findRequiredView(source,R.id.iv_back,"method 'clickBckImg'");
		view2131362661 =view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickBckImg();
			}
		});
	}

	@Override
	public void unbind() {
		SousuoFragment target = this.target;
		// A second unbind throws instead of clearing the views again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
		target.etName = null;
		target.tv_com_can = null;

		view2131363489.setOnClickListener(null);
		view2131363489 = null;

		view2131362661.setOnClickListener(null);
		view2131362661=null;

		// The base binding is released after this class's own fields and listeners.
		super.unbind();
	}
}
