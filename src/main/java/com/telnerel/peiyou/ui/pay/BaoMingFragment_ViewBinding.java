/*
 * Connects BaoMingFragment to its inflated layout. The constructor looks up six views by id into
 * the fragment's fields and wires the pay and back views to clickZf and clickBack; unbind undoes
 * all of it. The target field doubles as the bound/unbound flag.
 */
package com.telnerel.peiyou.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BaoMingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaoMingFragment target;

    private View viewZf;

    private View viewBack;

    public BaoMingFragment_ViewBinding(final BaoMingFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in the message.
        target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivBacg'", ImageView.class);
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
        target.tv_jg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tv_jg'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_zf, "method 'clickZf'");
        viewZf = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current one has been
        // dispatched, so a rapid double tap calls clickZf once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickZf();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        BaoMingFragment target = this.target;
        // Clearing target first makes a second unbind fail loudly instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBacg = null;
        target.tvBanben = null;
        target.tvClaName = null;
        target.tvTime = null;
        target.tvKeshi = null;
        target.tv_jg = null;

        // Listeners are removed so the views no longer hold the fragment through the anonymous
        // classes.
        viewZf.setOnClickListener(null);
        viewZf = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
