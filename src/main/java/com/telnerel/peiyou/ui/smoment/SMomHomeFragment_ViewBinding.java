/*
 * Connects SMomHomeFragment's view fields and click handlers to the views in its inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches debouncing click listeners that call clickFzy, clickQh and
 * clickBckImg. The three clickable views are kept so that unbind can remove their listeners and
 * then null every field of the target.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SMomHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private SMomHomeFragment target;

  private View iconFzyView;

  private View qhTextView;

  private View backImgView;

  public SMomHomeFragment_ViewBinding(SMomHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an exception naming the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_moment, "field 'mViewPager'", ViewPager2.class);
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fzy, "field 'iv_fzy' and method 'clickFzy'");
    target.iv_fzy = Utils.castView(view, R.id.iv_fzy, "field 'iv_fzy'", ImageView.class);
    iconFzyView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFzy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qh, "field 'tv_qh' and method 'clickQh'");
    target.tv_qh = Utils.castView(view, R.id.tv_qh, "field 'tv_qh'", TextView.class);
    qhTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQh();
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The back view has no field and is kept only to remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    SMomHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, asynchronous callbacks in the fragment must check them before
    // use.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.cv_avatar = null;
    target.tv_name = null;
    target.iv_fzy = null;
    target.tv_qh = null;
    target.tv_type = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    iconFzyView.setOnClickListener(null);
    iconFzyView = null;
    qhTextView.setOnClickListener(null);
    qhTextView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;

    super.unbind();
  }
}
