/*
 * Binds a QueTjItemFragment's RecyclerView and MagicIndicator fields to views in its inflated
 * layout through ButterKnife, and clears them again in unbind.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QueTjItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QueTjItemFragment target;

  public QueTjItemFragment_ViewBinding(QueTjItemFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must hold both ids; note that R.id.rv fills the field rv_tj.
    target.rv_tj = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_tj'", RecyclerView.class);
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    QueTjItemFragment target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_tj = null;
    target.magicIndicator1 = null;

    super.unbind();
  }
}
