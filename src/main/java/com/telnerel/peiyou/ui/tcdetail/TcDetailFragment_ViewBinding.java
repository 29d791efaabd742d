/*
 * Connects TcDetailFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the matching fragment field, and attaches click listeners that call
 * clickShare, clickKcJj and clickBckImg. Because every lookup is required, a layout missing any of
 * these ids fails during binding instead of later. unbind reverses the work: it clears every field
 * and listener, then calls the base binding last.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TcDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TcDetailFragment target;

  /**
   * Each of the three view fields keeps a clicked view so that unbind can remove its listener.
   */
  private View view7f0a03bb;

  private View view7f0a0715;

  private View view7f0a0365;

  public TcDetailFragment_ViewBinding(final TcDetailFragment target, View source) {
    // The base binding runs first and binds the views that belong to the base fragment.
    super(target, source);

    this.target = target;

    View view;
    target.rvTc = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvTc'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivBacg'", ImageView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    target.tvBmCount = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tvBmCount'", TextView.class);
    target.tvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tvTeaName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.btnBm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btnBm'", AppCompatButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.flTc = Utils.findRequiredViewAsType(source, R.id.fl_tc, "field 'flTc'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    view7f0a03bb = view;
    // The debouncing listener ignores a second tap that comes before the first is handled, so a
    // quick double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jj_teacher, "method 'clickKcJj'");
    view7f0a0715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKcJj();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    TcDetailFragment target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTc = null;
    target.magicIndicator = null;
    target.toolbar = null;
    target.ivBacg = null;
    target.tvClaName = null;
    target.tvBmCount = null;
    target.tvTeaName = null;
    target.tvTime = null;
    target.tvKeshi = null;
    target.btnBm = null;
    target.tvPrice = null;
    target.flTc = null;

    // Removing the listeners drops the views' references to the fragment.
    view7f0a03bb.setOnClickListener(null);
    view7f0a03bb = null;
    view7f0a0715.setOnClickListener(null);
    view7f0a0715 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
