/*
 * Binds XLYDetailFragment's views by id. The constructor assigns the toolbar, the pager and the
 * topic strip, and routes iv_back clicks to clickBckImg; unbind reverses all of it.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XLYDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private XLYDetailFragment target;
    private View ivBack;

    @UiThread
    public XLYDetailFragment_ViewBinding(final XLYDetailFragment target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredViewAsType throws if the id is missing or of another type, naming the field
        // in the message.
        target.mViewPager=Utils.findRequiredViewAsType(source,R.id.viewpager,"field 'mViewPager'",
            ViewPager.class);

        target.rvTm=Utils.findRequiredViewAsType(source,R.id.rv_tm,"field 'rvTm'",
            RecyclerView.class);

        target.toolbar= Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do
        // not call pop() twice.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBckImg();
            }
        });



    }

    @CallSuper
    @Override public void unbind() {
        XLYDetailFragment target = this.target;
        // A second unbind on the same instance throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewPager = null;
        target.rvTm = null;
        target.toolbar = null;

        // Detaching the listener releases the anonymous listener's reference to the target.
        ivBack.setOnClickListener(null);
        ivBack = null;
        super.unbind();
    }

}
