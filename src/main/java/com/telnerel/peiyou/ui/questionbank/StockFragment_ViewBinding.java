/*
 * Binds StockFragment's views by id and connects three taps to its handlers, using required
 * lookups that throw if a view is missing from the layout. The constructor fills the fragment
 * fields and keeps the clicked views; unbind reverses this once, clearing fields and listeners
 * before the base class cleans up.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class StockFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private StockFragment target;

    /**
     * Clicked views are kept so their listeners can be removed on unbind.
     */
    private View viewQueTitle;
    private View viewMockTest;
    private View viewContinue;

    public StockFragment_ViewBinding(final StockFragment target, View source) {
        // The base binding is constructed first, then this class's fields are bound.
        super(target, source);

        this.target = target;

        View view;
        target.cl_his = Utils.findRequiredViewAsType(source, R.id.cl_his, "field 'cl_his'", ConstraintLayout.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.tv_t1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tv_t1'", TextView.class);
        target.tv_t2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tv_t2'", TextView.class);
        target.tv_t3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tv_t3'", TextView.class);
        // tv_que_t is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_que_t, "field 'tv_que_t' and method 'clickQueNj'");
        target.tv_que_t = Utils.castView(view, R.id.tv_que_t, "field 'tv_que_t'", TextView.class);
        viewQueTitle = view;
        // Debouncing listeners drop rapid repeated taps, so a quick double tap calls clickQueNj
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickQueNj();
            }
        });
        target.rv_que = Utils.findRequiredViewAsType(source, R.id.rv_que, "field 'rv_que'", RecyclerView.class);
        // cl_mn and btn_continue are only click targets, so no fragment field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.cl_mn, "method 'clickMoNi'");
        viewMockTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMoNi();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'clickContinue'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickContinue();
            }
        });
    }

    @Override
    public void unbind() {
        StockFragment target = this.target;
        // A second unbind fails fast instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_his = null;
        target.iv_bg = null;
        target.tv_t1 = null;
        target.tv_t2 = null;
        target.tv_t3 = null;
        target.tv_que_t = null;
        target.rv_que = null;

        // Removing the listeners stops the views from holding references to the fragment through
        // these callbacks.
        viewQueTitle.setOnClickListener(null);
        viewQueTitle = null;
        viewMockTest.setOnClickListener(null);
        viewMockTest = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;

        // Base cleanup runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
