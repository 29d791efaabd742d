/*
 * Binds QuestCurrFragment's title TextView and RecyclerView, wires the back button to clickBack
 * through a debouncing listener, and undoes all three in unbind.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class QuestCurrFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuestCurrFragment target;

  private View ivBackView;

  public QuestCurrFragment_ViewBinding(QuestCurrFragment target, View source) {
    super(target, source);
    this.target = target;

    // Both ids must exist in the layout with these view types, or binding throws an error that
    // names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    View view;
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
    QuestCurrFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_detail = null;

    // Removing the listener stops a late click from reaching clickBack on the unbound fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
