/*
 * Binds the four views of a PlayingViewHolder by id and clears them again, following ButterKnife's
 * Unbinder contract. The constructor finds each required view in source and assigns it to the
 * holder field of the same name. unbind then nulls those fields and drops the target.
 */
package com.telnerel.peiyou.ui.main.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class PlayingViewBinder$PlayingViewHolder_ViewBinding implements Unbinder {
  private PlayingViewBinder.PlayingViewHolder target;

  @UiThread
  public PlayingViewBinder$PlayingViewHolder_ViewBinding(PlayingViewBinder.PlayingViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name is used in that error message.
    target.tv_class_count = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tv_class_count'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    PlayingViewBinder.PlayingViewHolder target = this.target;
    // A cleared target marks the bindings as released, so calling unbind a second time fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_count = null;
    target.tv_class_name = null;
    target.tv_class_time = null;
    target.btn_start = null;
  }
}
