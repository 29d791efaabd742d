/*
 * Wires the views of a BindCardFragment to its fields and click handlers, and undoes that wiring
 * on unbind. The constructor finds each required view in the source view and stores the typed view
 * in the fragment's field. For six clickable views it also keeps a reference here, so unbind can
 * detach their listeners later. Each click passes through a DebouncingOnClickListener into the
 * matching fragment method. unbind clears this class's bindings before the base class's, and
 * calling it a second time throws.
 */
package com.telnerel.peiyou.ui.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class BindCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment being bound; it is set to null in unbind, which is how a repeated unbind is
     * detected.
     */
    private BindCardFragment target;

    /**
     * These six views are kept only so unbind can remove their click listeners; in order they are
     * btn_msg, tv_area, tv_nj, tv_bj, iv_back and btn_login.
     */
    private View view7f0a010e;
    private View view7f0a0668;
    private View view7f0a0745;
    private View view7f0a0679;
    private View view7f0a0365;
    private View view7f0a010d;

    public BindCardFragment_ViewBinding(final BindCardFragment target, View source) {
        // The base class binds its own views before any of this class's bindings are made.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, using the description text, if the layout lacks this id, so a
        // dropped view fails at bind time and not later as a null field.
        view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
        target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
        view7f0a010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'clickArea'");
        target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
        view7f0a0668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickArea();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'clickNj'");
        target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
        view7f0a0745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNj();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_bj' and method 'clickBj'");
        target.tv_bj = Utils.castView(view, R.id.tv_bj, "field 'tv_bj'", TextView.class);
        view7f0a0679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBj();
            }
        });
        // These three fields get no click handler, so no reference to them is kept for unbind.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // iv_back and btn_login only route clicks to the fragment; the fragment has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        view7f0a0365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
        view7f0a010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });
    }

    @Override
    public void unbind() {
        BindCardFragment target = this.target;
        // target is null only after an earlier unbind, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_msg = null;
        target.tv_area = null;
        target.tv_nj = null;
        target.tv_bj = null;
        target.et_phone = null;
        target.et_code = null;
        target.et_name = null;

        // Removing the listeners stops the views from calling into the fragment after unbind.
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
        view7f0a0668.setOnClickListener(null);
        view7f0a0668 = null;
        view7f0a0745.setOnClickListener(null);
        view7f0a0745 = null;
        view7f0a0679.setOnClickListener(null);
        view7f0a0679 = null;
        view7f0a0365.setOnClickListener(null);
        view7f0a0365 = null;
        view7f0a010d.setOnClickListener(null);
        view7f0a010d = null;

        // The base bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
