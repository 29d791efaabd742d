/*
 * Fills the view fields of a class-card row holder from its inflated layout, and clears them again
 * on unbind. The constructor looks up each of the fourteen views by resource id and casts it to
 * its widget type. unbind may run only once, and after it the holder's view fields are all null.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class BxqBjViewBinder$BxqBjViewHolder_ViewBinding implements Unbinder {
  private BxqBjViewBinder.BxqBjViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given widget
   * type; the quoted text names the field in that error message.
   */
  public BxqBjViewBinder$BxqBjViewHolder_ViewBinding(BxqBjViewBinder.BxqBjViewHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.iv_tj = Utils.findRequiredViewAsType(source, R.id.iv_tj, "field 'iv_tj'", ImageView.class);
    target.iv_txunl = Utils.findRequiredViewAsType(source, R.id.iv_txunl, "field 'iv_txunl'", ImageView.class);
    target.iv_txuel = Utils.findRequiredViewAsType(source, R.id.iv_txuel, "field 'iv_txuel'", ImageView.class);
    target.tv_st_count = Utils.findRequiredViewAsType(source, R.id.tv_st_count, "field 'tv_st_count'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fb_count = Utils.findRequiredViewAsType(source, R.id.tv_fb_count, "field 'tv_fb_count'", TextView.class);
    target.tv_fb_t = Utils.findRequiredViewAsType(source, R.id.tv_fb_t, "field 'tv_fb_t'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
    target.tv_txunl = Utils.findRequiredViewAsType(source, R.id.tv_txunl, "field 'tv_txunl'", TextView.class);
    target.tv_txunl_count = Utils.findRequiredViewAsType(source, R.id.tv_txunl_count, "field 'tv_txunl_count'", TextView.class);
    target.tv_txuel = Utils.findRequiredViewAsType(source, R.id.tv_txuel, "field 'tv_txuel'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqBjViewBinder.BxqBjViewHolder target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference means the holder no longer keeps the row's views reachable.
    target.iv_bg = null;
    target.iv_more = null;
    target.iv_tj = null;
    target.iv_txunl = null;
    target.iv_txuel = null;
    target.tv_st_count = null;
    target.tv_name = null;
    target.tv_fb_count = null;
    target.tv_fb_t = null;
    target.tv_invite = null;
    target.tv_tj = null;
    target.tv_txunl = null;
    target.tv_txunl_count = null;
    target.tv_txuel = null;
  }
}
