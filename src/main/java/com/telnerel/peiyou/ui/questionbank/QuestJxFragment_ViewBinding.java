/*
 * Binds the views of a question layout to the fields of QuestJxFragment and routes five clickable
 * views to its clickContinue, clickStar, clickFbJk, clickJc and clickBack methods. The constructor
 * finds every view in the source view, writes the eight field-bound views onto the fragment, and
 * keeps each clicked view privately so unbind can detach its listener. unbind is valid once: it
 * nulls the fragment fields, removes the listeners and then calls the base unbind.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class QuestJxFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private QuestJxFragment target;

  /**
   * Each of these views is kept only to remove its click listener during unbind.
   */
  private View view1819;

  private View view1123;

  private View view29d1;

  private View view4faf;

  private View view4adc;

  public QuestJxFragment_ViewBinding(final QuestJxFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rvTm = Utils.findRequiredViewAsType(source, R.id.rv_tm, "field 'rvTm'", RecyclerView.class);
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    // btn_continue is found once as a View so the same reference serves the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'clickContinue'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", AppCompatButton.class);
    view1819 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one quick double tap advances only
    // one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue();
      }
    });
    // rl_card is a field only, with no click handler; the fragment hides it in initViewAndEvent.
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    // rl_star is bound as a field as well as a click target, because the fragment hides it when no
    // catalogue or title holder id is given.
    view = Utils.findRequiredView(source, R.id.rl_star, "field 'rl_star' and method 'clickStar'");
    target.rl_star = Utils.castView(view, R.id.rl_star, "field 'rl_star'", RelativeLayout.class);
    view1123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_jk, "field 'fb_jk' and method 'clickFbJk'");
    target.fb_jk = Utils.castView(view, R.id.fb_jk, "field 'fb_jk'", FloatingActionButton.class);
    view29d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFbJk();
      }
    });
    // tv_jc and iv_back only receive click listeners and have no matching field.
    view = Utils.findRequiredView(source, R.id.tv_jc, "method 'clickJc'");
    view4faf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJc();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view4adc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    QuestJxFragment target = this.target;
    // A second unbind call stops here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rvTm = null;
    target.rv_detail = null;
    target.iv_star = null;
    target.btn_continue = null;
    target.rl_card = null;
    target.rl_star = null;
    target.fb_jk = null;

    // Removing the listeners drops the references from these views back to the fragment.
    view1819.setOnClickListener(null);
    view1819 = null;
    view1123.setOnClickListener(null);
    view1123 = null;
    view29d1.setOnClickListener(null);
    view29d1 = null;
    view4faf.setOnClickListener(null);
    view4faf = null;
    view4adc.setOnClickListener(null);
    view4adc = null;

    super.unbind();
  }
}
