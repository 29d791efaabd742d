/*
 * Connects GrowFragment to its layout: the constructor fills its container, text, chart and list
 * fields by id and wires the tv_bg view to clickBg, and unbind reverses both steps. The fields
 * cover three chart types, two lists, a page indicator and the time and count labels. The base
 * binding is called first on construction and last on release, so parent fields are bound before
 * and released after this class's own. A binding is single-use: after unbind the fragment's view
 * fields are null, and a second unbind throws.
 */
package com.telnerel.peiyou.ui.learn;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GrowFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment only while bound; unbind sets it to null and uses that null to reject a
   * repeated call.
   */
  private GrowFragment target;

  private View tvBgView;

  /**
   * Each lookup requires the view to exist with the stated type, so a layout without, for example,
   * chart_km as a PieChartFixCover fails here rather than on first use.
   */
  public GrowFragment_ViewBinding(final GrowFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cl_zb = Utils.findRequiredViewAsType(source, R.id.cl_zb, "field 'cl_zb'", ConstraintLayout.class);
    target.cl_hf = Utils.findRequiredViewAsType(source, R.id.cl_hf, "field 'cl_hf'", ConstraintLayout.class);
    target.grow_dur = Utils.findRequiredViewAsType(source, R.id.grow_dur, "field 'grow_dur'", CardView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    target.chart_db = Utils.findRequiredViewAsType(source, R.id.chart_db, "field 'chart_db'", LineChart.class);
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    // tv_bg is needed only for its click, so it is found without a cast and stored in tvBgView for
    // later detaching.
    view = Utils.findRequiredView(source, R.id.tv_bg, "method 'clickBg'");
    tvBgView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so clickBg runs once per settled
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBg();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check turns a double unbind into an IllegalStateException.
    GrowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_zb = null;
    target.cl_hf = null;
    target.grow_dur = null;
    target.magicIndicator = null;
    target.tv_today_time = null;
    target.tv_week_time = null;
    target.tv_all_time = null;
    target.tv_count = null;
    target.tv_ly = null;
    target.chart_bar = null;
    target.chart_km = null;
    target.chart_db = null;
    target.rv_color = null;
    target.rv_km = null;

    // Clearing the listener before dropping the view reference ends the link from the view back to
    // the fragment.
    tvBgView.setOnClickListener(null);
    tvBgView = null;

    super.unbind();
  }
}
