/*
 * Connects a LearnFragment's view fields to views in its inflated layout and sets click handlers
 * that call the fragment's click methods. The constructor runs the parent binding first. It then
 * looks up each view by id and casts it to the field's type. Each clickable view is kept in a
 * ViewRef field before its listener is attached. unbind reverses this in a fixed order: it nulls
 * the fragment's fields, removes each stored listener, then calls the parent's unbind. A second
 * unbind throws because target is already null.
 */
package com.telnerel.peiyou.ui.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LearnFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind relies on this null to reject a
     * repeat call.
     */
    private LearnFragment target;

    /**
     * Each ViewRef field holds a clickable view so unbind can still reach it after the fragment's
     * own field is nulled, and can reach tv_detail, which has no fragment field.
     */
    private View data1ViewRef;
    private View data2ViewRef;
    private View data3ViewRef;
    private View data4ViewRef;
    private View data5ViewRef;
    private View data6ViewRef;
    private View data7ViewRef;
    private View cl1ViewRef;
    private View cl2ViewRef;
    private View cl3ViewRef;
    private View cl4ViewRef;
    private View tvDetailViewRef;

    public LearnFragment_ViewBinding(final LearnFragment target, View source) {
        // The parent binding runs before any of this class's lookups, and its own unbind is called
        // last in unbind.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_data1, "field 'tv_data1' and method 'clickData1'");
        // castView throws if the found view is not a TextView, so a layout change of type fails at
        // bind time rather than at first use.
        target.tv_data1 = Utils.castView(view, R.id.tv_data1, "field 'tv_data1'", TextView.class);
        data1ViewRef = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls clickData1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickData1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data2, "field 'tv_data2' and method 'clickData2'");
        target.tv_data2 = Utils.castView(view, R.id.tv_data2, "field 'tv_data2'", TextView.class);
        data2ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickData2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data3, "field 'tv_data3' and method 'clickData3'");
        target.tv_data3 = Utils.castView(view, R.id.tv_data3, "field 'tv_data3'", TextView.class);
        data3ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickData3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data4, "field 'tv_data4' and method 'clickData4'");
        target.tv_data4 = Utils.castView(view, R.id.tv_data4, "field 'tv_data4'", TextView.class);
        data4ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickData4();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data5, "field 'tv_data5' and method 'clickData5'");
        target.tv_data5 = Utils.castView(view, R.id.tv_data5, "field 'tv_data5'", TextView.class);
        data5ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickData5();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data6, "field 'tv_data6' and method 'clickData6'");
        target.tv_data6 = Utils.castView(view, R.id.tv_data6, "field 'tv_data6'", TextView.class);
        data6ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickData6();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data7, "field 'tv_data7' and method 'clickData7'");
        target.tv_data7 = Utils.castView(view, R.id.tv_data7, "field 'tv_data7'", TextView.class);
        data7ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickData7();
            }
        });
        // cl_title has no click handler, so lookup and cast happen in one call and no ViewRef
        // field is kept for it.
        target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
        // cl1 to cl4 follow the same pattern as the tv_data views: find, cast, keep a reference,
        // then attach a listener calling the matching clickCL method.
        view = Utils.findRequiredView(source, R.id.cl1, "field 'cl1' and method 'clickCL1'");
        target.cl1 = Utils.castView(view, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
        cl1ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCL1();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl2, "field 'cl2' and method 'clickCL2'");
        target.cl2 = Utils.castView(view, R.id.cl2, "field 'cl2'", ConstraintLayout.class);
        cl2ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCL2();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl3, "field 'cl3' and method 'clickCL3'");
        target.cl3 = Utils.castView(view, R.id.cl3, "field 'cl3'", ConstraintLayout.class);
        cl3ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCL3();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl4, "field 'cl4' and method 'clickCL4'");
        target.cl4 = Utils.castView(view, R.id.cl4, "field 'cl4'", ConstraintLayout.class);
        cl4ViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCL4();
            }
        });
        // The remaining views are only assigned. There are four card groups, each with a card, an
        // image and name, type, time and plain text views, all bound without listeners.
        target.tv_rl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tv_rl'", TextView.class);
        target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);
        target.cv_1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv_1'", CardView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
        target.tv1_type = Utils.findRequiredViewAsType(source, R.id.tv1_type, "field 'tv1_type'", TextView.class);
        target.tv1_time = Utils.findRequiredViewAsType(source, R.id.tv1_time, "field 'tv1_time'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.cv_2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv_2'", CardView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2_name = Utils.findRequiredViewAsType(source, R.id.tv2_name, "field 'tv2_name'", TextView.class);
        target.tv2_type = Utils.findRequiredViewAsType(source, R.id.tv2_type, "field 'tv2_type'", TextView.class);
        target.tv2_time = Utils.findRequiredViewAsType(source, R.id.tv2_time, "field 'tv2_time'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.cv_3 = Utils.findRequiredViewAsType(source, R.id.cv_3, "field 'cv_3'", CardView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3_name = Utils.findRequiredViewAsType(source, R.id.tv3_name, "field 'tv3_name'", TextView.class);
        target.tv3_type = Utils.findRequiredViewAsType(source, R.id.tv3_type, "field 'tv3_type'", TextView.class);
        target.tv3_time = Utils.findRequiredViewAsType(source, R.id.tv3_time, "field 'tv3_time'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.cv_4 = Utils.findRequiredViewAsType(source, R.id.cv_4, "field 'cv_4'", CardView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.tv4_name = Utils.findRequiredViewAsType(source, R.id.tv4_name, "field 'tv4_name'", TextView.class);
        target.tv4_type = Utils.findRequiredViewAsType(source, R.id.tv4_type, "field 'tv4_type'", TextView.class);
        target.tv4_time = Utils.findRequiredViewAsType(source, R.id.tv4_time, "field 'tv4_time'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        // The field name mViewPager differs from the layout id viewpager; the description string
        // uses the field name so an error points at the Java field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // tv_detail is wired only for clicks to clickAll, so the description names just the method
        // and tvDetailViewRef is the only reference to this view.
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'clickAll'");
        tvDetailViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAll();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before any other work, so a
        // second call hits the null check and throws.
        LearnFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field stops the fragment from holding views after unbind; the list
        // mirrors the fields assigned in the constructor.
        target.tv_data1 = null;
        target.tv_data2 = null;
        target.tv_data3 = null;
        target.tv_data4 = null;
        target.tv_data5 = null;
        target.tv_data6 = null;
        target.tv_data7 = null;
        target.cl_title = null;
        target.cl1 = null;
        target.cl2 = null;
        target.cl3 = null;
        target.cl4 = null;
        target.tv_rl = null;
        target.mc_nj = null;
        target.cv_1 = null;
        target.iv1 = null;
        target.tv1_name = null;
        target.tv1_type = null;
        target.tv1_time = null;
        target.tv1 = null;
        target.cv_2 = null;
        target.iv2 = null;
        target.tv2_name = null;
        target.tv2_type = null;
        target.tv2_time = null;
        target.tv2 = null;
        target.cv_3 = null;
        target.iv3 = null;
        target.tv3_name = null;
        target.tv3_type = null;
        target.tv3_time = null;
        target.tv3 = null;
        target.cv_4 = null;
        target.iv4 = null;
        target.tv4_name = null;
        target.tv4_type = null;
        target.tv4_time = null;
        target.tv4 = null;
        target.mViewPager = null;

        // The listeners are anonymous classes that capture target, so each is removed before its
        // reference is dropped. Otherwise the views would keep the fragment reachable.
        data1ViewRef.setOnClickListener(null);
        data1ViewRef = null;
        data2ViewRef.setOnClickListener(null);
        data2ViewRef = null;
        data3ViewRef.setOnClickListener(null);
        data3ViewRef = null;
        data4ViewRef.setOnClickListener(null);
        data4ViewRef = null;
        data5ViewRef.setOnClickListener(null);
        data5ViewRef = null;
        data6ViewRef.setOnClickListener(null);
        data6ViewRef = null;
        data7ViewRef.setOnClickListener(null);
        data7ViewRef = null;
        cl1ViewRef.setOnClickListener(null);
        cl1ViewRef = null;
        cl2ViewRef.setOnClickListener(null);
        cl2ViewRef = null;
        cl3ViewRef.setOnClickListener(null);
        cl3ViewRef = null;
        cl4ViewRef.setOnClickListener(null);
        cl4ViewRef = null;
        tvDetailViewRef.setOnClickListener(null);
        tvDetailViewRef = null;

        // The parent's unbind runs last, after this class has released everything it bound.
        super.unbind();
    }
}
