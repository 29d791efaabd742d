/*
 * Binds a PayFragment's views by resource id and wires their clicks to the fragment's handlers.
 * The constructor first lets the base binding bind its own views. It then assigns the text,
 * checkbox and button fields and attaches debounced click listeners that call the matching target
 * methods. Views that only need a listener are kept in private fields so that unbind can detach
 * them. unbind must be called at most once: it clears every target field and listener, then hands
 * over to the base class.
 */
package com.telnerel.peiyou.ui.pay;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class PayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. It becomes null once unbind runs, which is how a second unbind is
   * detected.
   */
  private PayFragment target;

  /**
   * This view and the five below are kept only so that unbind can remove their click listeners and
   * drop the references.
   */
  private View cbZfbView;

  private View cbWxView;

  private View btnPayView;

  private View rlZfbView;

  private View rlWxView;

  private View ivBackView;

  public PayFragment_ViewBinding(final PayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with the quoted description if the layout lacks the id,
    // so every view listed here must exist in the fragment's layout.
    target.tv_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_sp_price, "field 'tv_sp_price'", TextView.class);
    target.tv_hj_price = Utils.findRequiredViewAsType(source, R.id.tv_hj_price, "field 'tv_hj_price'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast into the field
    // and given a listener. The description string names both uses so a missing view reports each
    // of them.
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb' and method 'clickCbZfb'");
    target.cbZfb = Utils.castView(view, R.id.cb_zfb, "field 'cbZfb'", AppCompatCheckBox.class);
    cbZfbView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap calls
    // clickCbZfb once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCbZfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'clickCbWx'");
    target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", AppCompatCheckBox.class);
    cbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCbWx();
      }
    });
    // The view with id btn_pay is stored in the field btnWx, and its clicks go to clickPay.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnWx' and method 'clickPay'");
    target.btnWx = Utils.castView(view, R.id.btn_pay, "field 'btnWx'", AppCompatButton.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    target.tv_yhj_title = Utils.findRequiredViewAsType(source, R.id.tv_yhj_title, "field 'tv_yhj_title'", TextView.class);
    target.tv_yhj_t = Utils.findRequiredViewAsType(source, R.id.tv_yhj_t, "field 'tv_yhj_t'", TextView.class);
    target.tv_yhj_name = Utils.findRequiredViewAsType(source, R.id.tv_yhj_name, "field 'tv_yhj_name'", TextView.class);
    target.tv_yhj_count = Utils.findRequiredViewAsType(source, R.id.tv_yhj_count, "field 'tv_yhj_count'", TextView.class);
    target.tv_yh_title = Utils.findRequiredViewAsType(source, R.id.tv_yh_title, "field 'tv_yh_title'", TextView.class);
    target.tv_yh_price = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tv_yh_price'", TextView.class);
    target.tv_fg1 = Utils.findRequiredViewAsType(source, R.id.tv_fg1, "field 'tv_fg1'", TextView.class);
    target.tv_yhj_shm = Utils.findRequiredViewAsType(source, R.id.tv_yhj_shm, "field 'tv_yhj_shm'", TextView.class);
    // The rl_zfb, rl_wx and iv_back views get a listener but no field on the fragment. Only the
    // binding keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'clickZfb'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'clickWx'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    // The target is nulled on the next line, so calling unbind a second time lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sp_price = null;
    target.tv_hj_price = null;
    target.cbZfb = null;
    target.cbWx = null;
    target.btnWx = null;
    target.tv_yhj_title = null;
    target.tv_yhj_t = null;
    target.tv_yhj_name = null;
    target.tv_yhj_count = null;
    target.tv_yh_title = null;
    target.tv_yh_price = null;
    target.tv_fg1 = null;
    target.tv_yhj_shm = null;

    // The anonymous listeners capture the fragment, so each one is removed before its view
    // reference is dropped. Otherwise a surviving view would keep the fragment reachable.
    cbZfbView.setOnClickListener(null);
    cbZfbView = null;
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base bindings are released last, after this class's own fields are cleared.
    super.unbind();
  }
}
