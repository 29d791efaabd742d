/*
 * Binds eighteen view fields of a GrowShareFragment to views in its inflated layout, and clears
 * them again, on top of BaseFragment_ViewBinding. The constructor calls the base constructor
 * before binding its own fields. unbind clears its own fields and then delegates, the reverse
 * order. Every lookup is required: a missing id or a view of a different class throws during
 * construction, so the layout must provide all eighteen with matching types. A second unbind
 * throws because target is nulled by the first.
 */
package com.telnerel.peiyou.ui.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GrowShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept only so unbind can reach the fragment; set to null there, which marks the binding as
   * cleared.
   */
  private GrowShareFragment target;

  public GrowShareFragment_ViewBinding(GrowShareFragment target, View source) {
    super(target, source);

    this.target = target;

    target.cl_zb = Utils.findRequiredViewAsType(source, R.id.cl_zb, "field 'cl_zb'", ConstraintLayout.class);
    target.cl_hf = Utils.findRequiredViewAsType(source, R.id.cl_hf, "field 'cl_hf'", ConstraintLayout.class);
    // The class argument must match the view in the layout, here a ScrollView; a mismatch fails
    // the lookup with an exception.
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ScrollView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // The indicator comes from a third-party widget library; like the charts, it is bound by its
    // concrete class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tv_wel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tv_wel'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    // The three charts are bound by their concrete classes, so changing a chart type in the layout
    // requires the matching class here.
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    target.chart_db = Utils.findRequiredViewAsType(source, R.id.chart_db, "field 'chart_db'", LineChart.class);
    // Both lists are bound as plain RecyclerViews; setting up their adapters and layout managers
    // is left to the fragment.
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrowShareFragment target = this.target;
    // Fails loudly on a repeated unbind rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the detached views while the fragment
    // instance itself lives on.
    target.cl_zb = null;
    target.cl_hf = null;
    target.cl_parent = null;
    target.iv_bg = null;
    target.magicIndicator = null;
    target.tv_wel = null;
    target.tv_date = null;
    target.tv_content = null;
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

    // The base class clears its own bindings last, after every field of this class.
    super.unbind();
  }
}
