/*
 * Wires CommonClassFragment's views and click handlers from an inflated layout and undoes that
 * wiring on unbind. The constructor looks up each required view by id and stores it in the
 * fragment's fields. It also keeps its own reference to every clickable view, so unbind can remove
 * the listeners later. unbind may run only once: it clears target first, and a second call throws.
 */
package com.telnerel.peiyou.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class CommonClassFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonClassFragment target;

  /**
   * These references exist so unbind can detach the listeners. The two icons and the two buttons
   * have no field in the fragment and are reachable only through these.
   */
  private View gsGoodView;
  private View gsBadView;
  private View ivGoodView;
  private View ivBadView;
  private View btnFabuView;
  private View ivBackView;

  public CommonClassFragment_ViewBinding(final CommonClassFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once and then cast, so one instance
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_gs_good, "field 'tv_gs_good' and method 'clickGoodtx'");
    target.tv_gs_good = Utils.castView(view, R.id.tv_gs_good, "field 'tv_gs_good'", TextView.class);
    gsGoodView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodtx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gs_bad, "field 'tv_gs_bad' and method 'clickBadtx'");
    target.tv_gs_bad = Utils.castView(view, R.id.tv_gs_bad, "field 'tv_gs_bad'", TextView.class);
    gsBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBadtx();
      }
    });
    target.et_gy = Utils.findRequiredViewAsType(source, R.id.et_gy, "field 'et_gy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_good, "method 'clickGoodim'");
    ivGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodim();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bad, "method 'clickBadim'");
    ivBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBadim();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'clickFabu'");
    btnFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFabu();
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
    CommonClassFragment target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so the check sees null
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // lives on. After this, the fragment's view fields are null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_gs_good = null;
    target.tv_gs_bad = null;
    target.et_gy = null;

    gsGoodView.setOnClickListener(null);
    gsGoodView = null;
    gsBadView.setOnClickListener(null);
    gsBadView = null;
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    ivBadView.setOnClickListener(null);
    ivBadView = null;
    btnFabuView.setOnClickListener(null);
    btnFabuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
