/*
 * Binds the views of a question detail layout to fields of a QuestDetailFragment and routes six
 * clickable views to its click methods. The constructor finds every view in the source view,
 * writes the field-bound ones onto the fragment, and keeps each clickable view in a private field
 * only so unbind can detach its listener later. unbind is valid once after construction: it clears
 * the fragment's view fields, removes the listeners, then hands over to the base binding.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class QuestDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private QuestDetailFragment target;

  /**
   * Clickable views kept only so their listeners can be removed in unbind; nothing else reads
   * these fields.
   */
  private View view29d1;

  private View view1819;

  private View view1123;

  private View view0cb9;

  private View view4faf;

  private View view4adc;

  public QuestDetailFragment_ViewBinding(final QuestDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rvTm = Utils.findRequiredViewAsType(source, R.id.rv_tm, "field 'rvTm'", RecyclerView.class);
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    // fb_jk is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.fb_jk, "field 'fb_jk' and method 'clickFbJk'");
    target.fb_jk = Utils.castView(view, R.id.fb_jk, "field 'fb_jk'", FloatingActionButton.class);
    view29d1 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap calls clickFbJk
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFbJk();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'clickContinue'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", AppCompatButton.class);
    view1819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue();
      }
    });
    // rl_star, rl_card, tv_jc and iv_back are only click targets here; the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_star, "method 'clickStar'");
    view1123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'clickCard'");
    view0cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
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
    QuestDetailFragment target = this.target;
    // A second unbind call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.rvTm = null;
    target.rv_detail = null;
    target.iv_star = null;
    target.fb_jk = null;
    target.btn_continue = null;

    // Removing the listeners drops the references these views hold to the fragment through the
    // anonymous click handlers.
    view29d1.setOnClickListener(null);
    view29d1 = null;
    view1819.setOnClickListener(null);
    view1819 = null;
    view1123.setOnClickListener(null);
    view1123 = null;
    view0cb9.setOnClickListener(null);
    view0cb9 = null;
    view4faf.setOnClickListener(null);
    view4faf = null;
    view4adc.setOnClickListener(null);
    view4adc = null;

    // Base teardown runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
