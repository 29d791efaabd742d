/*
 * Connects an exam-history row holder to its layout: the constructor finds the subject image and
 * eight text views by id and stores each in the holder, and unbind clears every one of those
 * references. Each lookup is required, so a layout lacking any of these ids fails while binding
 * rather than leaving a null field.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MockHisViewBinder$QuestResultViewHolder_ViewBinding implements Unbinder {
  private MockHisViewBinder.QuestResultViewHolder target;

  @UiThread
  public MockHisViewBinder$QuestResultViewHolder_ViewBinding(
      MockHisViewBinder.QuestResultViewHolder target, View source) {
    this.target = target;

    target.iv_km = Utils.findRequiredViewAsType(source, R.id.iv_km, "field 'iv_km'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_fs_xz = Utils.findRequiredViewAsType(source, R.id.tv_fs_xz, "field 'tv_fs_xz'", TextView.class);
    target.tv_fs_jx = Utils.findRequiredViewAsType(source, R.id.tv_fs_jx, "field 'tv_fs_jx'", TextView.class);
    target.tv_fs_all_t = Utils.findRequiredViewAsType(source, R.id.tv_fs_all_t, "field 'tv_fs_all_t'", TextView.class);
    target.tv_fs_all = Utils.findRequiredViewAsType(source, R.id.tv_fs_all, "field 'tv_fs_all'", TextView.class);
    target.tv_fs_time = Utils.findRequiredViewAsType(source, R.id.tv_fs_time, "field 'tv_fs_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MockHisViewBinder.QuestResultViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields match the nine set in the constructor, so none outlive the binding.
    target.iv_km = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_fs_xz = null;
    target.tv_fs_jx = null;
    target.tv_fs_all_t = null;
    target.tv_fs_all = null;
    target.tv_fs_time = null;
  }
}
