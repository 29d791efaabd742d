/*
 * Builds a learning report screen for one chosen period, captures it as an image and offers that
 * image for sharing. On start it shows a two-second loading popup and reads normalIndex from the
 * arguments, which picks the highlighted tab, whether two chart sections are shown, and the period
 * code sent to the server. It then configures the tab strip and three charts and queues two loads:
 * a header load for greeting, colours and time totals, and a body load for the period. The body
 * callback fills a two-series bar chart, a subject pie chart with a colour legend, a course list
 * and a two-point comparison line. About a second later it captures the scroll view, shows the
 * capture in a preview popup and closes the fragment. The datas list is filled by the body
 * callback and read by initKmData, and every failure path shows a toast and closes the fragment.
 */
package com.telnerel.peiyou.ui.grow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.util.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;
import com.tamsiree.rxkit.view.RxToast;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.mine.xqtj.Percent2Formatter;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqColorBean;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqKmBean;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.telnerel.peiyou.util.BarChartManager;
import com.telnerel.peiyou.util.ImageUtil;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;
import com.telnerel.peiyou.widget.macgic.NoZeroValueFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GrowShareFragment extends BaseFragment {
    /**
     * Tab index from the "normalIndex" argument, default 0: 0 all, 1 today, 2 yesterday, 3 this
     * month. Any other value is sent to the server as the same period code as tab 0 and draws no
     * label text on the comparison chart.
     */
    private int normalIndex;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_wel)
    TextView tv_wel;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_today_time)
    TextView tv_today_time;
    @BindView(R.id.tv_week_time)
    TextView tv_week_time;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.chart_bar)
    BarChart chart_bar;
    @BindView(R.id.chart_db)
    LineChart chart_db;
    @BindView(R.id.chart_km)
    PieChartFixCover chart_km;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_ly)
    TextView tv_ly;


    /**
     * Callers should put an int under "normalIndex" in args. args must not be null, because
     * initViewAndEvent reads it from getArguments() without a null check.
     */
    public static GrowShareFragment newInstance(Bundle args) {
        GrowShareFragment growShareFragment = new GrowShareFragment();
        growShareFragment.setArguments(args);
        return growShareFragment;
    }
    @Override
    protected void initInject() {
        // Registers this fragment with the application's fragment component, so injected members
        // are set before the views are used.
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * cl_zb and cl_hf hold the bar chart and comparison sections. They are hidden on the all tab,
     * where loadChart draws neither chart.
     */
    @BindView(R.id.cl_zb)
    ConstraintLayout cl_zb;
    @BindView(R.id.cl_hf)
    ConstraintLayout cl_hf;
    /**
     * Scroll view whose content is captured into the shared image, so everything that should
     * appear in the report must sit inside it.
     */
    @BindView(R.id.cl_parent)
    ScrollView cl_parent;

    @Override
    protected void initViewAndEvent() {
        // Dark status bar text, because the report is laid out on a light page.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The loading popup closes itself after 2000 ms on a timer and is not tied to the network
        // replies. The capture runs about a second after the body reply arrives.
        new XPopup.Builder(_mActivity).asLoading("正在生成报告...").setTitle("正在生成报告...").show().delayDismiss(2000);
        normalIndex = getArguments().getInt("normalIndex",0);
        // Tab strip and chart styling must be set up before either load fills the charts, so this
        // runs before the posts.
        initView();
        // The header and body loads are queued separately, header first. Both write to different
        // views, so their replies may arrive in either order.
        post(new Runnable() {
            @Override
            public void run() {
                loadTitle();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                // Both sections are first made visible, so their state comes only from
                // normalIndex. They are then hidden again for the all tab.
                cl_zb.setVisibility(View.VISIBLE);
                cl_hf.setVisibility(View.VISIBLE);
                if(normalIndex == 0){
                    cl_zb.setVisibility(View.GONE);
                    cl_hf.setVisibility(View.GONE);
                }
                // Makes sure datas exists and is empty before the body callback appends course
                // rows to it.
                if(datas==null){
                    datas = new ArrayList<>();
                }else{
                    datas.clear();
                }
                loadChart(normalIndex);
            }
        });
    }

    /**
     * Sets up a four-title tab strip that only shows which period the report covers. Each title's
     * click handler is empty and no page listener is attached, so the highlight stays on
     * normalIndex. It also styles the bar, pie and line charts before any data arrives.
     */
    private void initView() {
        final List<String> mDataList = new ArrayList<>();
        // The order of these labels must match the index mapping in loadChart: all, today,
        // yesterday, this month.
        mDataList.add("全部");
        mDataList.add("今日");
        mDataList.add("昨日");
        mDataList.add("本月");

        // The helper drives the indicator without a ViewPager. handlePageSelected(normalIndex,
        // false) below selects the tab directly without a scroll animation.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 10 dp width set below, rather than
                // the width of the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        mFragmentContainerHelper.handlePageSelected(normalIndex,false);
        //报告

        chart_bar.getDescription().setEnabled(false);
        chart_bar.setPinchZoom(true);
        chart_bar.setDrawBarShadow(false);
        chart_bar.setDrawGridBackground(false);
        XAxis xAxis = chart_bar.getXAxis();
        // Granularity 1 keeps one label per whole x value, because bars sit at x = 1, 2, 3 and so
        // on.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart_bar.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // The left axis is hidden, but its minimum of 0 keeps bars starting at zero, and the 35%
        // top space leaves room above the tallest bar.
        leftAxis.setSpaceTop(35f);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        chart_bar.getAxisRight().setEnabled(false);
        Legend l =chart_bar.getLegend();
        // Legend entries get no colour shape and white text. Together with the empty series names
        // set in loadChart, this leaves the legend without visible labels.
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(0xffffffff);

        Description description = new Description();
        description.setEnabled(false);
        chart_bar.setDescription(description);
        //科目
        final Legend legend = chart_km.getLegend();
        // The pie and line charts get the same legend and description treatment as the bar chart.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(0xffffffff);
        Description d = new Description();
        d.setEnabled(false);
        chart_km.setDescription(d);
        Legend legend2 = chart_db.getLegend();
        legend2.setForm(Legend.LegendForm.NONE);
        legend2.setTextColor(0xffffffff);
        Description db = new Description();
        db.setEnabled(false);
        chart_db.setDescription(db);
    }

    /**
     * Fills the header: date as month-day plus the Chinese weekday name, then greeting, tagline,
     * background image, optional text colour and the today, week and total study times from the
     * server.
     */
    public void loadTitle(){
        String sdate = RxTimeTool.getCurTimeString(new SimpleDateFormat("MM-dd"));
        String strWeek = Utils.getChineseWeekDay(RxTimeTool.getCurTimeString());
        tv_date.setText(sdate+" "+strWeek);
        // Expects a body with "status" (0 for success), "msg" and a "data" object. Any other
        // status, or a missing data object, shows msg in a toast and leaves the header fields
        // empty. Unlike loadChart, this does not close the fragment.
        OkGo.<String>get("https://stats.example/play/getGrowUpTop").execute(new JsonCallback(){
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {

                            JSONObject data = jsonObject.getJSONObject("data");
                            if(jsonObject.getIntValue("status") == 0 && data != null){
                                String greetings = data.getString("greetings");
                                String catchphrase = data.getString("catchphrase");
                                String img = data.getString("img");
                                String fontColor = data.getString("fontColor");
                                String today = data.getString("today");
                                String week = data.getString("week");
                                String total = data.getString("total");
                                tv_wel.setText(greetings);
                                tv_content.setText(catchphrase);
                                // Only a non-empty fontColor is applied, and the same colour goes
                                // to the date, greeting and tagline. Color.parseColor accepts
                                // forms such as #RRGGBB and throws on text it cannot parse.
                                if(!RxDataTool.isNullString(fontColor)){
                                    tv_wel.setTextColor(Color.parseColor(fontColor));
                                    tv_date.setTextColor(Color.parseColor(fontColor));
                                    tv_content.setTextColor(Color.parseColor(fontColor));
                                }
                                // img is a path relative to the image host and is appended to the
                                // fixed base address.
                                Glide.with(iv_bg).load("https://storage.example/"+img).into(iv_bg);
                                // The three totals are shown exactly as the server sends them,
                                // with no formatting here.
                                tv_today_time.setText(today);
                                tv_week_time.setText(week);
                                tv_all_time.setText(total);
                            }else{
                                RxToast.error(jsonObject.getString("msg"));
                            }
                        }
                    }
                }
            });
    }

    /**
     * Twelve colours used in a cycle for subjects through i % 12, so the thirteenth subject (i =
     * 12) reuses the first colour. The same string feeds both the pie slice and its legend entry,
     * which keeps the two matching.
     */
    private String[] colorKm = new String[]{"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599",
            "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF",
            "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};
    /**
     * Maps the tab index to the server's period code (0→4, 1→0, 2→1, 3→3, anything else→4),
     * requests that period, and builds every body section from one reply. The starting value 3 is
     * replaced in every branch.
     */
    private void loadChart(int index) {
        int time = 3;
        if (index == 0) {
            time = 4;
        } else if (index == 1) {
            time = 0;
        } else if (index == 2) {
            time = 1;
        } else if (index == 3) {
            time = 3;
        } else {
            time = 4;
        }
        if(datas==null){
            datas = new ArrayList<>();
        }else{
            datas.clear();
        }
        // The reply's data object may hold "playAndBackCharts" (array), "playAndBackDetials"
        // (object), "duration" (object) and "comment". Each section below checks its own part for
        // null, so a missing part only leaves that section empty.
        OkGo.<String>get("https://stats.example/play/getGrowUpBody/"+ time).execute(new JsonCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject != null) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        if(jsonObject.getIntValue("status") == 0 && data != null){
                            JSONArray playAndBackCharts = data.getJSONArray("playAndBackCharts");
                            JSONObject playAndBackDetials = data.getJSONObject("playAndBackDetials");
                            JSONObject duration = data.getJSONObject("duration");
                            // The bar chart is built only for the today, yesterday and month tabs,
                            // and only when there is at least one chart entry. Otherwise chart_bar
                            // keeps the styling from initView and no data.
                            if(index != 0 &&playAndBackCharts!=null && playAndBackCharts.size()>0){
                                int size = playAndBackCharts.size();
                                String [] values = new String[size];

                                BarChartManager barChartManager = new BarChartManager(chart_bar);
                                List<Float> xAxisValues = new ArrayList<>();
                                List<List<Float>> mutiValues = new ArrayList<>();
                                List<String> names = new ArrayList<>();
                                List<Integer> colors = new ArrayList<>();

                                List<Float> zb = new ArrayList<>();
                                List<Float> hf = new ArrayList<>();
                                float zbNum1 = 0;
                                float hfNum2 = 0;
                                // On today or yesterday, entries are added into running totals
                                // that are saved and reset at i = 7, 11, 15, 19 and 23. This gives
                                // five buckets: entries 0–7, 8–11, 12–15, 16–19 and 20–23. For
                                // example, 24 entries of 1 minute each give zb = [8, 4, 4, 4, 4].
                                // Entries after index 23 are summed but never saved. With fewer
                                // than 8 entries, both series stay empty.
                                for(int i=0;i<size;i++){
                                    JSONObject item = playAndBackCharts.getJSONObject(i);
                                    float zbDuration =  item.getFloatValue("zbDuration");
                                    float hfDuration =  item.getFloatValue("hfDuration");
                                    String weekName = item.getString("weekName");

                                    hfNum2 += hfDuration;
                                    zbNum1 += zbDuration;
                                    if(index==1||index==2){
                                        if(i==7||i==11||i==15||i==19||i==23){
                                            zb.add(zbNum1);
                                            hf.add(hfNum2);
                                            zbNum1 = 0;
                                            hfNum2 = 0;
                                        }
                                    }else{
                                        // On the month tab, each entry becomes its own bar, and
                                        // its weekName becomes that bar's x label at the same
                                        // position.
                                        zb.add(zbDuration);
                                        hf.add(hfDuration);
                                        values[i] = weekName;
                                    }
                                }
                                // Series order is zb first, then hf. It must line up with the two
                                // colours added below: #FF6B7C for zb and #65D6FF for hf.
                                mutiValues.add(zb);
                                mutiValues.add(hf);

                                // The series names are empty, so the chart shows no series text.
                                names.add("");
                                names.add("");
                                colors.add(Color.parseColor("#FF6B7C"));
                                colors.add(Color.parseColor("#65D6FF"));

                                if (index==1||index==2){
                                    // The five buckets sit at x = 1 to 5 and use fixed hour-range
                                    // labels, one per bucket from the loop above.
                                    xAxisValues.add(Float.parseFloat("1"));
                                    xAxisValues.add(Float.parseFloat("2"));
                                    xAxisValues.add(Float.parseFloat("3"));
                                    xAxisValues.add(Float.parseFloat("4"));
                                    xAxisValues.add(Float.parseFloat("5"));
                                    barChartManager.showMoreBarChart(xAxisValues, mutiValues, names, colors, new String[]{"0-8点", "8-12点", "12-16点", "16-20点", "20-24点"});
                                    barChartManager.setXAxis(5f, 0f, 5);
                                }else{
                                    for (int i = 0; i < values.length; i++) {
                                        // Gives x = i + 1 as a float: the first entry at 1.0, the
                                        // second at 2.0, and so on, one per received entry.
                                        xAxisValues.add(Float.parseFloat(""+(1+i)));
                                    }
                                    barChartManager.showMoreBarChart(xAxisValues, mutiValues, names, colors, values);
                                    barChartManager.setXAxis(values.length, 0f, values.length);
                                }
                            }

                            // The slices and their colours are gathered here. If
                            // playAndBackDetials is missing, both lists stay empty and the pie is
                            // given an empty data set.
                            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
                            ArrayList<Integer> pieChartColors = new ArrayList<>();
                            if(playAndBackDetials!=null){
                                JSONArray subjects = playAndBackDetials.getJSONArray("subjects");
                                Items items = new Items();
                                // The colour legend is a five-column grid. Every item takes one
                                // span, so legend entries wrap five per row.
                                WrapContentGridLayoutManager layoutManagerr = new WrapContentGridLayoutManager(_mActivity, 5);
                                layoutManagerr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return 1;
                                    }
                                });
                                rv_color.setLayoutManager(layoutManagerr);
                                if(subjects!=null){
                                    rv_color.setVisibility(View.VISIBLE);
                                    int itemCount = subjects.size();
                                    for(int i=0;i<itemCount;i++){
                                        JSONObject jsonItem = subjects.getJSONObject(i);
                                        // Each subject adds one pie slice (duration, subjectName),
                                        // one slice colour and one legend entry. All three share
                                        // the index i, so slice and legend colours match.
                                        float subjectDuration = jsonItem.getFloatValue("duration");
                                        String subjectName = jsonItem.getString("subjectName");
                                        entries.add(new PieEntry(subjectDuration, subjectName));
                                        pieChartColors.add(Color.parseColor(colorKm[i % colorKm.length]));
                                        items.add(new XqColorBean(colorKm[i % colorKm.length],subjectName));
                                    }
                                    colorAdapter = new CommonAdapter();
                                    colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                    rv_color.setAdapter(colorAdapter);
                                    colorAdapter.setItems(items);
                                    colorAdapter.notifyDataSetChanged();
                                }else{
                                    // With no subjects array, the legend is hidden with INVISIBLE,
                                    // so it keeps its space, and it gets an empty adapter. This
                                    // clears any entries from an earlier load.
                                    rv_color.setVisibility(View.INVISIBLE);
                                    colorAdapter = new CommonAdapter();
                                    colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                    rv_color.setAdapter(colorAdapter);
                                    colorAdapter.setItems(items);
                                    colorAdapter.notifyDataSetChanged();
                                }
                                // Course rows are appended to datas as (id, name, duration), with
                                // the duration kept as the server's string. initKmData then
                                // rebuilds the list from datas. With no currNames, the list is
                                // hidden with GONE and datas stays empty.
                                JSONArray currNames = playAndBackDetials.getJSONArray("currNames");
                                if(currNames!=null){
                                    rv_km.setVisibility(View.VISIBLE);
                                    int itemCount = currNames.size();
                                    for(int i=0;i<itemCount;i++){
                                        JSONObject jsonItem = currNames.getJSONObject(i);
                                        String name = jsonItem.getString("name");
                                        String id = jsonItem.getString("id");
                                        String durationx = jsonItem.getString("duration");
                                        datas.add(new XqKmBean(id,name,durationx));
                                    }
                                }else{
                                    rv_km.setVisibility(View.GONE);
                                }
                                initKmData();
                            }else{
                                // Without any detail object, the colour legend is emptied and the
                                // course list is rebuilt from the still-empty datas. rv_km's
                                // visibility is left as it was.
                                rv_color.setVisibility(View.INVISIBLE);
                                Items items = new Items();
                                colorAdapter = new CommonAdapter();
                                colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                rv_color.setAdapter(colorAdapter);
                                colorAdapter.setItems(items);
                                colorAdapter.notifyDataSetChanged();
                                initKmData();
                            }

                            // Value labels are drawn outside the slices with two-part leader
                            // lines, in the same grey as the labels.
                            PieDataSet set = new PieDataSet(entries, null);
                            set.setSliceSpace(0f);
                            set.setSelectionShift(5f);
                            set.setColors(pieChartColors);

                            set.setValueLinePart1OffsetPercentage(80.f);
                            set.setValueLinePart1Length(0.7f);
                            set.setValueLinePart2Length(.6f);
                            set.setValueLineColor(Color.parseColor("#555555"));
                            set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                            PieData pieData = new PieData(set);
                            // With setUsePercentValues(true), the chart passes each slice's share
                            // of the total to the formatter. For example, subjects of 30 and 90
                            // minutes are given 25 and 75.
                            pieData.setValueFormatter(new Percent2Formatter(chart_km));
                            pieData.setValueTextSize(12f);
                            pieData.setValueTextColor(Color.parseColor("#555555"));
                            chart_km.setData(pieData);
                            chart_km.setUsePercentValues(true);
                            chart_km.setDrawEntryLabels(false);
                            chart_km.setDrawHoleEnabled(false);
                            // Clears any highlighted slice from an earlier load before the new
                            // data animates in.
                            chart_km.highlightValues(null);
                            chart_km.setDrawCenterText(false);

                            chart_km.invalidate();
                            chart_km.animateX(1000);

                            // The comparison line and its sentence are built only for the three
                            // period tabs and only when a duration object is present. qduration is
                            // the earlier period and xduration the current one, as the x labels
                            // below show.
                            if(index != 0 && duration != null){
                                List<Entry> values = new ArrayList<Entry>();

                                float qduration = duration.getFloatValue("qduration");
                                float xduration = duration.getFloatValue("xduration");
                                // The difference is truncated to whole minutes by the int cast.
                                // For example, q = 50 and x = 37.6 reads as 12 minutes less on the
                                // today tab. Equal values take the increase branch with 0 minutes.
                                if(qduration>xduration){
                                    if(index==1){
                                        tv_count.setText("今日学习量比昨日减少"+(int)(qduration-xduration)+"分钟");
                                    }else if(index==2){
                                        tv_count.setText("昨日学习量比前日减少"+(int)(qduration-xduration)+"分钟");
                                    }else if(index==3){
                                        tv_count.setText("本月学习量比上月减少"+(int)(qduration-xduration)+"分钟");
                                    }
                                }else{
                                    if(index==1){
                                        tv_count.setText("今日学习量比昨日增加"+(int)(xduration-qduration)+"分钟");
                                    }else if(index==2){
                                        tv_count.setText("昨日学习量比前日增加"+(int)(xduration-qduration)+"分钟");
                                    }else if(index==3){
                                        tv_count.setText("本月学习量比上月增加"+(int)(xduration-qduration)+"分钟");
                                    }
                                }
                                // Earlier period at x = 1, current at x = 2. The x axis runs from
                                // 0 to 3 with blank labels at 0 and 3, so the two points sit
                                // inside the chart edges.
                                values.add(new Entry(1, qduration));
                                values.add(new Entry(2, xduration));
                                LineDataSet set1 = new LineDataSet(values, "Label");
                                set1.setDrawCircles(true);
                                set1.setDrawCircleHole(false);
                                set1.setCircleRadius(2f);
                                set1.setColor(Color.parseColor("#FF364F"));
                                set1.setCircleColor(Color.parseColor("#FF364F"));
                                set1.setLineWidth(1f);
                                set1.setDrawValues(true);
                                set1.setValueFormatter(new NoZeroValueFormat("分"));
                                chart_db.setScaleEnabled(false);
                                YAxis rightAxis = chart_db.getAxisRight();
                                rightAxis.setEnabled(false);
                                YAxis leftAxis = chart_db.getAxisLeft();
                                leftAxis.setTextColor(Color.parseColor("#AAAAAA"));
                                leftAxis.setDrawGridLines(false);
                                leftAxis.setEnabled(false);
                                rightAxis.setAxisMaximum(set1.getYMax()*3/2);
                                leftAxis.setAxisMinimum(0f);//必须有，否则左边会有负轴
                                // The top of the left axis is 1.5 times the larger of the two
                                // values, leaving room for the value label over the higher point.
                                // For example, a maximum of 40 gives a top of 60. When both values
                                // are 0, the top is 10.
                                leftAxis.setAxisMaximum(set1.getYMax()==0?10f:set1.getYMax()*3/2);
                                XAxis xl = chart_db.getXAxis();
                                xl.setTextColor(Color.parseColor("#AAAAAA"));
                                xl.setTextSize(12f);
                                xl.setAxisMinimum(0);
                                xl.setAxisMaximum(3);
                                xl.setDrawAxisLine(true);
                                xl.setDrawGridLines(false);
                                xl.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xl.setGranularity(1f);
                                List<String> list = new ArrayList<>();
                                // IndexAxisValueFormatter looks up labels by x value, so positions
                                // 1 and 2 pick the earlier and current period names.
                                if(index==1){
                                    list.add("");
                                    list.add("昨日");
                                    list.add("今日");
                                    list.add("");
                                }else if(index==2){
                                    list.add("");
                                    list.add("前日");
                                    list.add("昨日");
                                    list.add("");
                                }else if(index==3){
                                    list.add("");
                                    list.add("上月");
                                    list.add("本月");
                                    list.add("");
                                }
                                xl.setValueFormatter(new IndexAxisValueFormatter(list));

                                LineData data1 = new LineData(set1);
                                data1.setDrawValues(true);

                                chart_db.setData(data1);
                                chart_db.invalidate();
                            }
                            // The remark replaces tv_ly's text only when it is non-empty.
                            // Otherwise the layout's own text stays.
                            String comment = data.getString("comment");
                            if(!RxDataTool.isNullString(comment)){
                                tv_ly.setText(comment);
                            }
                            // The screenshot is taken one second later, which matches the 1000 ms
                            // pie animation. pop() runs right after the popup is shown, and not
                            // once the scroll view is gone. Sharing happens only in the popup's
                            // onDismiss, and only if the user picked share there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The null check skips the capture when the bound scroll view
                                    // is no longer there by the time the delayed task runs.
                                    if(cl_parent!=null){
                                        // The same bitmap goes to the preview popup and to the
                                        // share action, so what is shared is exactly what was
                                        // previewed.
                                        Bitmap bitmap = ImageUtil.scrollViewScreenShot(cl_parent);
                                        CustomImageViewerPopup imageViewerPopup=new CustomImageViewerPopup(getContext(),bitmap);
                                        new XPopup.Builder(_mActivity)
                                                .setPopupCallback(new SimpleCallback() {
                                                    @Override
                                                    public void onDismiss() {
                                                        if(imageViewerPopup.isShare()){
                                                            //下一步，分享
                                                            ShareUtils.ShareBuilder builder = new ShareUtils.ShareBuilder();
                                                            builder.setShareImgAction(_mActivity,bitmap).build().show();
                                                        }
                                                    }
                                                })
                                                .asCustom(imageViewerPopup)
                                                .show();
                                        pop();
                                    }
                                }
                            }, 1000);
                        }else{
                            // Server-side failure: shows the server's msg and closes the report
                            // without any capture.
                            RxToast.error(jsonObject.getString("msg"));
                            pop();
                        }
                    }else{
                        // The body could not be parsed into an object. A generic toast asks the
                        // user to check network settings, and the report closes.
                        RxToast.error("生成失败，请检查网络设置！");
                        pop();
                    }
                }else{
                    // No response at all: same toast and the same close as an unparseable body.
                    RxToast.error("生成失败，请检查网络设置！");
                    pop();
                }
            }
        });
    }

    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    /**
     * Legend adapter, rebuilt on every body load.
     */
    private CommonAdapter colorAdapter;
    @BindView(R.id.rv_km)
    RecyclerView rv_km;
    private CommonAdapter kmAdapter;
    /**
     * Course rows collected from the body reply. It is null until initViewAndEvent or loadChart
     * creates it, and initKmData treats null as empty.
     */
    private List<XqKmBean> datas;
    /**
     * Rebuilds the course list from scratch each time it is called, with a new layout manager, a
     * new adapter and a fresh Items list. It copies what datas holds at this moment, so rows added
     * to datas later do not appear until this runs again. The row binder receives this fragment.
     */
    private void initKmData() {
        Items items = new Items();
        if(datas!=null){
            items.addAll(datas);
        }
        WrapContentLinearLayoutManager layoutManagerr = new WrapContentLinearLayoutManager(_mActivity);
        rv_km.setLayoutManager(layoutManagerr);
        kmAdapter = new CommonAdapter();
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        rv_km.setAdapter(kmAdapter);
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above, including the scroll view that is captured.
        return R.layout.frag_grow_share;
    }
}
