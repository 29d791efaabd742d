/*
 * Binds the views of an XqtjFragment layout to the fragment's fields and wires four range tabs and
 * the back icon to its click methods. The constructor looks up each id in source and fails if a
 * required view is missing or has the wrong type. It keeps each clickable view so that unbind can
 * detach its listener. unbind may run only once: it nulls the fragment's fields, removes the
 * listeners and then calls the base unbind.
 */
package com.telnerel.peiyou.ui.mine.xqtj;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment_ViewBinding;

public class XqtjFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set until unbind runs; a null value marks the binding as cleared.
   */
  private XqtjFragment target;

  /**
   * The clickable views are kept here because unbind needs them to remove their listeners after
   * the fragment's fields are nulled.
   */
  private View yesView;

  private View todayView;

  private View weekView;

  private View weekFourView;

  private View backView;

  public XqtjFragment_ViewBinding(final XqtjFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_zb_time = Utils.findRequiredViewAsType(source, R.id.tv_zb_time, "field 'tv_zb_time'", TextView.class);
    target.tv_hf_time = Utils.findRequiredViewAsType(source, R.id.tv_hf_time, "field 'tv_hf_time'", TextView.class);
    View view;
    // findRequiredView followed by castView is used when one view both fills a field and gets a
    // click handler. The description string goes into the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_tj_yes, "field 'tv_tj_yes' and method 'clickYesToday'");
    target.tv_tj_yes = Utils.castView(view, R.id.tv_tj_yes, "field 'tv_tj_yes'", TextView.class);
    yesView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks on this tab does not
    // fire clickYesToday repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYesToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tj_tod, "field 'tv_tj_tod' and method 'clickToday'");
    target.tv_tj_tod = Utils.castView(view, R.id.tv_tj_tod, "field 'tv_tj_tod'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tj_week, "field 'tv_tj_week' and method 'clickWeek'");
    target.tv_tj_week = Utils.castView(view, R.id.tv_tj_week, "field 'tv_tj_week'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeek();
      }
    });
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tj_week_four, "field 'tv_tj_week_four' and method 'clickWeekFour'");
    target.tv_tj_week_four = Utils.castView(view, R.id.tv_tj_week_four, "field 'tv_tj_week_four'", TextView.class);
    weekFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeekFour();
      }
    });
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
    target.tv_km_count = Utils.findRequiredViewAsType(source, R.id.tv_km_count, "field 'tv_km_count'", TextView.class);
    target.chart_zb = Utils.findRequiredViewAsType(source, R.id.chart_zb, "field 'chart_zb'", LineChart.class);
    target.chart_hf = Utils.findRequiredViewAsType(source, R.id.chart_hf, "field 'chart_hf'", LineChart.class);
    // The field named chart is bound to the chart_km id and typed as PieChartFixCover.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart'", PieChartFixCover.class);
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    // The back icon has no field. Only its click handler is bound, and the view is kept in
    // backView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    XqtjFragment target = this.target;
    // A second call to unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.tv_zb_time = null;
    target.tv_hf_time = null;
    target.tv_tj_yes = null;
    target.tv_tj_tod = null;
    target.tv_tj_week = null;
    target.tv_time1 = null;
    target.tv_tj_week_four = null;
    target.tv_km = null;
    target.tv_km_count = null;
    target.chart_zb = null;
    target.chart_hf = null;
    target.chart = null;
    target.rv_color = null;
    target.rv_km = null;

    // Removing the listeners drops the views' references, held through the anonymous listeners, to
    // the fragment.
    yesView.setOnClickListener(null);
    yesView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    weekFourView.setOnClickListener(null);
    weekFourView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class is unbound last, after everything bound here has been released.
    super.unbind();
  }
}
