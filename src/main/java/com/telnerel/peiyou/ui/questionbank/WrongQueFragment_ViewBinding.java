/*
 * Connects WrongQueFragment's BindView fields and its clickNj handler to views in the inflated
 * layout, and undoes both on unbind. The constructor lets the base binding handle BaseFragment's
 * fields first, then looks up each view by id and casts it to the field's type. unbind clears
 * every field set here, removes the click listener, then lets the base binding clear its part.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;
import com.telnerel.peiyou.widget.macgic.CircleProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WrongQueFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null while bindings are live; unbind uses it to detect a second call.
     */
    private WrongQueFragment target;

    /**
     * Kept as a plain View so unbind can detach the listener after the fragment's field is nulled.
     */
    private View tvNjView;

    public WrongQueFragment_ViewBinding(final WrongQueFragment target, View source) {
        super(target, source);
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.rx_progress, "field 'progressBar'", CircleProgressBar.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);

        View vwTextView = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'clickNj'");
        target.tv_nj = Utils.castView(vwTextView, R.id.tv_nj, "field 'tv_nj'", TextView.class);
        tvNjView = vwTextView;
        // The debouncing listener filters rapid repeated taps before calling clickNj.
        vwTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNj();
            }
        });

        target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'magicIndicator1'", MagicIndicator.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
        target.tv_true_count = Utils.findRequiredViewAsType(source, R.id.tv_true_count, "field 'tv_true_count'", TextView.class);
        target.tv_wrong_count = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tv_wrong_count'", TextView.class);
        target.rv_que = Utils.findRequiredViewAsType(source, R.id.rv_que, "field 'rv_que'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        WrongQueFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tv_percent = null;
        target.tv_nj = null;
        target.magicIndicator1 = null;
        target.tv_all_count = null;
        target.tv_true_count = null;
        target.tv_wrong_count = null;
        target.rv_que = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // fragment.
        tvNjView.setOnClickListener(null);
        tvNjView = null;
        super.unbind();

    }
}
