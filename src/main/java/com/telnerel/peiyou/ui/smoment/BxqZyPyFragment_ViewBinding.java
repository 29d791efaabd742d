/*
 * Binds the views of a BxqZyPyFragment from its inflated layout and wires two click handlers, then
 * undoes that binding in unbind. The constructor looks up each required view by id and casts it to
 * the field's type. It also attaches debouncing listeners that forward clicks on btn_py to clickPy
 * and clicks on iv_back to clickBack. unbind clears the fragment's fields and both listeners, and
 * a second unbind call throws IllegalStateException because target is already null.
 */
package com.telnerel.peiyou.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;
import com.telnerel.peiyou.widget.macgic.CircleProgressBar;

public class BxqZyPyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private BxqZyPyFragment target;

  /**
   * Kept only so that unbind can detach the listener from btn_py.
   */
  private View btnPyView;

  private View ivBackView;

  @UiThread
  public BxqZyPyFragment_ViewBinding(final BxqZyPyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rx_progress, "field 'progressBar'", CircleProgressBar.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_true_count = Utils.findRequiredViewAsType(source, R.id.tv_true_count, "field 'tv_true_count'", TextView.class);
    target.tv_wrong_count = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tv_wrong_count'", TextView.class);
    // One lookup serves both the btn_py field and its click listener; castView then checks that
    // the view is an AppCompatButton before it is assigned.
    View view = Utils.findRequiredView(source, R.id.btn_py, "field 'btn_py' and method 'clickPy'");
    target.btn_py = Utils.castView(view, R.id.btn_py, "field 'btn_py'", AppCompatButton.class);
    btnPyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPy();
      }
    });
    target.gr_py = Utils.findRequiredViewAsType(source, R.id.gr_py, "field 'gr_py'", Group.class);
    // iv_back has no field on the fragment, only a click handler, so it is looked up as a plain
    // View and never cast.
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
    BxqZyPyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of nulling everything again.
    this.target = null;

    target.tv_title = null;
    target.rv_card = null;
    target.rv_content = null;
    target.progressBar = null;
    target.tv_percent = null;
    target.tv_all_count = null;
    target.tv_true_count = null;
    target.tv_wrong_count = null;
    target.btn_py = null;
    target.gr_py = null;

    btnPyView.setOnClickListener(null);
    btnPyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base class clears its own bindings last, after this class has released everything it
    // set.
    super.unbind();
  }
}
