/*
 * Connects MockZjFragment's view fields and back-button click to the inflated layout, on top of
 * the base class's bindings. The constructor looks up each required view by id, throwing if one is
 * missing, and installs a debounced listener that calls clickBack. unbind reverses this by nulling
 * the fragment's view fields and detaching the listener, then releases the base bindings.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MockZjFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MockZjFragment target;

    private View ivBack;

    public MockZjFragment_ViewBinding(final MockZjFragment target, View source) {
        super(target, source);

        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'",
            MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBack = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so one tap leads
        // to one pop.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        MockZjFragment target = this.target;
        // A second unbind throws, because the target was set to null the first time.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;

        ivBack.setOnClickListener(null);
        ivBack = null;

        super.unbind();
    }
}
