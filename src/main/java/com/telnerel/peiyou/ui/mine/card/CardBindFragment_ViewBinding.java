/*
 * Binds CardBindFragment's two inputs and its bind button to the layout, and routes clicks on the
 * button and on the back icon to clickBind and clickBckImg through debounced listeners. Both
 * clickable views are kept here so unbind() can detach their listeners. A second unbind() throws
 * because `target` is already null.
 */
package com.telnerel.peiyou.ui.mine.card;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class CardBindFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardBindFragment target;

  private View btnBindView;

  private View ivBackView;

  public CardBindFragment_ViewBinding(final CardBindFragment target, View source) {
    super(target, source);

    this.target = target;

    target.edit_card = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'edit_card'", AppCompatEditText.class);
    target.edit_pass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'edit_pass'", AppCompatEditText.class);
    View view;
    // The bind button supplies both the btn_bind field and the click handler from one lookup.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'clickBind'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", AppCompatButton.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBind();
      }
    });
    // The back icon is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    CardBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_card = null;
    target.edit_pass = null;
    target.btn_bind = null;

    // Listeners are removed because each one captures the fragment through `target`.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
