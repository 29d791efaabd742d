/*
 * Binds the fragment's layout views to its fields and its click methods to three views. The
 * constructor looks up each required view by id and assigns it to the fragment, and it attaches
 * debouncing listeners that call clickStart, clickShare and clickBack. unbind nulls those fields,
 * detaches the listeners and then lets the base binding clean up. A second unbind throws because
 * the target has already been cleared.
 */
package com.telnerel.peiyou.ui.sygh;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class SyghFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SyghFragment target;

  private View btnStartView;

  private View shareView;

  private View backView;

  public SyghFragment_ViewBinding(SyghFragment target, View view) {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.tvDur = Utils.findRequiredViewAsType(view, R.id.tv10, "field 'tvDur'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title_price = Utils.findRequiredViewAsType(view, R.id.tv_title_price, "field 'tv_title_price'", TextView.class);
    target.rv_price = Utils.findRequiredViewAsType(view, R.id.rv_price, "field 'rv_price'", RecyclerView.class);
    // The start button is looked up once and serves both the btn_start field and the clickStart
    // listener.
    View view2 = Utils.findRequiredView(view, R.id.btn_start, "field 'btn_start' and method 'clickStart'");
    target.btn_start = Utils.castView(view2, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
    btnStartView = view2;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap cannot
    // open payment twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStart();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_share, "method 'clickShare'");
    shareView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'clickBack'");
    backView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SyghFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDur = null;
    target.tv_time = null;
    target.tv_title_price = null;
    target.rv_price = null;
    target.btn_start = null;

    // Removing the listeners keeps the views from holding the fragment through the anonymous
    // listeners after unbinding.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
