/*
 * Shows a learner's study statistics for one of four ranges (yesterday, today, the last week or
 * the last four weeks) as a subject pie chart, two line charts and a subject list. Each range
 * button, and initViewAndEvent at start, sends three requests that each capture the current
 * rangeSeq. getZbChatData and getHfChatData parse their arrays on a background thread and hand the
 * points to initLineChat through post, while getKmChatData fills the pie, the color swatches in
 * rv_color and the rows in datas. A response whose captured rangeSeq no longer matches is dropped,
 * so a slow reply for an old range cannot overwrite a newer one. The two line-chart totals are
 * added into allTime and shown in tv_time, and initKmData, zkKm and zdKm switch the subject list
 * between three rows and all rows.
 */
package com.telnerel.peiyou.ui.mine.xqtj;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.util.GetWeek;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqColorBean;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqKmBean;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqKmBottomBean;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.NoZeroValueFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Range state lives in three fields that every click handler resets together: type for the guard,
 * allTime for the summed minutes and rangeSeq for dropping stale replies.
 */
public class XqtjFragment extends BaseFragment {

    /**
     * Also the guard in every click handler, so clicking the range already shown does nothing. It
     * holds the default 0 until initViewAndEvent sets it to 1.
     */
    private int type; // 0 昨日 1今日 2周 3近四周

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.chart_km)
    PieChartFixCover chart;
    /**
     * chart_zb is filled only by getZbChatData and chart_hf only by getHfChatData. Both go through
     * initLineChat, which reconfigures axes, labels and data on every call.
     */
    @BindView(R.id.chart_zb)
    LineChart chart_zb;
    @BindView(R.id.chart_hf)
    LineChart chart_hf;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.tv_km_count)
    TextView tv_km_count;
    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    @BindView(R.id.rv_km)
    RecyclerView rv_km;
    @BindView(R.id.tv_zb_time)
    TextView tv_zb_time;
    @BindView(R.id.tv_hf_time)
    TextView tv_hf_time;
    @BindView(R.id.tv_tj_yes)
    TextView tv_tj_yes;
    @BindView(R.id.tv_tj_tod)
    TextView tv_tj_tod;
    @BindView(R.id.tv_tj_week)
    TextView tv_tj_week;
    @BindView(R.id.tv_tj_week_four)
    TextView tv_tj_week_four;

    /**
     * Built from the totals of both line charts as each accepted response lands, and reset to 0 on
     * each range switch. tv_time shows it through String.valueOf, so totals of 30 and 12.5 show as
     * "42.5", and 42 shows as "42.0".
     */
    private float allTime; // 总分钟数
    /**
     * Subject rows of the latest accepted km response, shared by initKmData, zkKm and zdKm.
     * getKmChatData empties it when the request starts, not when the reply arrives.
     */
    private List<XqKmBean> datas;
    private CommonAdapter colorAdapter;
    /**
     * Indexed by a subject's position modulo 12, for both the pie slice and its swatch.
     */
    private String[] colorKm = new String[]{"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599","#9AF3F6","#8CEAC1","#CBB5F2","#F6ABFF","#FFB27F","#CEF69A","#9AB7F0","#DBD9D9"};
    private CommonAdapter kmAdapter;
    /**
     * Example: a click moves it from 3 to 4. A line-chart reply whose request captured 3 is
     * dropped after its background parsing, and a km reply is dropped before any parsing.
     */
    private int rangeSeq; // 每次切换范围递增，旧范围的响应据此丢弃

    /**
     * Order matters: allTime must be zeroed and rangeSeq bumped before the three requests start,
     * so they capture the new sequence and their totals add from zero.
     */
    @OnClick(R.id.tv_tj_yes) // 昨天按钮
    void clickYesToday(){
        if(type == 0 || !isAdded()){
            return;
        }
        type = 0;
        clearText();
        tv_time1.setText("昨日学习了");
        tv_km.setText("昨日学习");
        tv_tj_yes.setTextColor(Color.parseColor("#222222"));
        allTime = 0;
        rangeSeq++;
        // Yesterday is now minus 86,400,000 ms (24 hours), formatted as yyyy-MM-dd in the default
        // time zone. The date string itself becomes the range token.
        Date date = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = sdf.format(date);
        getZbChatData(chart_zb,curDate);
        getHfChatData(chart_hf,curDate);
        getKmChatData(curDate);
    }

    /**
     * Same steps as clickYesToday, with the current date as the token.
     */
    @OnClick(R.id.tv_tj_tod) // 今天按钮
    void clickToday(){
        if(type == 1 || !isAdded()){
            return;
        }
        type = 1;
        clearText();
        tv_time1.setText("今日学习了");
        tv_km.setText("今日学习");
        tv_tj_tod.setTextColor(Color.parseColor("#222222"));
        allTime = 0;
        rangeSeq++;
        Date date = new Date(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = sdf.format(date);
        getZbChatData(chart_zb,curDate);
        getHfChatData(chart_hf,curDate);
        getKmChatData(curDate);
    }

    /**
     * The token "1" is appended to each request path and also picks the seven-point branch in the
     * parsers and in initLineChat.
     */
    @OnClick(R.id.tv_tj_week) // 周按钮
    void clickWeek(){
        if(type == 2 || !isAdded()){
            return;
        }
        type = 2;
        clearText();
        tv_time1.setText("近一周学习了");
        tv_km.setText("近一周学习");
        tv_tj_week.setTextColor(Color.parseColor("#222222"));
        allTime = 0;
        rangeSeq++;
        getZbChatData(chart_zb,"1");
        getHfChatData(chart_hf,"1");
        getKmChatData("1");
    }

    /**
     * The token "4" picks the four-point branch with the fixed week labels.
     */
    @OnClick(R.id.tv_tj_week_four) // 近四周
    void clickWeekFour(){
        if(type == 3 || !isAdded()){
            return;
        }
        type = 3;
        clearText();
        tv_time1.setText("近四周学习了");
        tv_km.setText("近四周学习");
        tv_tj_week_four.setTextColor(Color.parseColor("#222222"));
        allTime = 0;
        rangeSeq++;
        getZbChatData(chart_zb,"4");
        getHfChatData(chart_hf,"4");
        getKmChatData("4");
    }

    /**
     * Greys all four buttons. Each caller then darkens only the one it selected.
     */
    private void clearText(){
        tv_tj_yes.setTextColor(Color.parseColor("#999999"));
        tv_tj_tod.setTextColor(Color.parseColor("#999999"));
        tv_tj_week.setTextColor(Color.parseColor("#999999"));
        tv_tj_week_four.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_back)
    void clickBack(){
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        type = 1;
        allTime = 0;
        tv_time1.setText("今日学习了");
        tv_km.setText("今日学习");
        tv_tj_tod.setTextColor(Color.parseColor("#222222"));
        Date date = new Date(new Date().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = sdf.format(date);
        initPieChat();
        getZbChatData(chart_zb,curDate);
        getHfChatData(chart_hf,curDate);
        getKmChatData(curDate);
        rv_color.setNestedScrollingEnabled(true);
        rv_km.setNestedScrollingEnabled(true);
    }

    /**
     * Reconfigures the whole chart on every call. entries supplies the points, data is the range
     * token that picks the x labels, and dataAry is read only for the weekday labels of the "1"
     * range.
     */
    private void initLineChat(LineChart mLineChart, List<Entry> entries,String data,JSONArray dataAry) {
        LineDataSet dataSet = new LineDataSet(entries, "Label");
        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(2);
        dataSet.setColor(Color.parseColor("#FF364F"));
        dataSet.setCircleColor(Color.parseColor("#FF364F"));
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(true);
        dataSet.setValueFormatter(new NoZeroValueFormat("分"));

        mLineChart.setScaleEnabled(false);
        YAxis axisRight = mLineChart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setTextColor(Color.parseColor("#AAAAAA"));
        axisLeft.setDrawGridLines(false);
        axisLeft.setEnabled(false);
        axisRight.setAxisMaximum(3*dataSet.getYMax()/2);
        axisLeft.setAxisMinimum(0f);
        // The top of the axis leaves 50% headroom above the highest point: a maximum of 40 gives
        // 60. An all-zero range gets 10 so the axis keeps a height.
        axisLeft.setAxisMaximum(dataSet.getYMax() == 0 ? 10f : 3*dataSet.getYMax()/2);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#AAAAAA"));
        xAxis.setTextSize(12f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(50f);
        // Granularity 1 keeps x steps on whole indexes, so each label from xList lines up with one
        // point.
        xAxis.setGranularity(1f);
        
        List<String> xList = new ArrayList<>();
        // Labels come from the datetime fields in the same reversed order as the counts (element 6
        // first, element 0 last), so each label sits under its own point.
        if("1".equals(data)){
            boolean week = false;
            for(int i = 0; i < 7;i++){
                String xData = GetWeek.dateToWeek(dataAry.getJSONObject(6-i).getString("datetime"));
                // Labels before the first "周一" get the "上" prefix. If the seven days run Thursday
                // to Wednesday, the first four labels are prefixed and the last three are not.
                if(xData.equals("周一")){
                    week = true;
                }
                if(!week){
                   xData = "上" + xData;
                }
                xList.add(xData);
            }
        }else if("4".equals(data)){
            // Four fixed labels, oldest first, to match the four reversed entries the parsers
            // build.
            for(int i = 0; i < 4; i++){
                if(i == 0){
                    xList.add("前三周");
                }else if(i== 1){
                    xList.add("前两周");
                }else if(i == 2){
                    xList.add("上周");
                }else{
                    xList.add("本周");
                }
            }
        }else{
            // One label more than there are points, and point i gets i*2 followed by "点". With 13
            // points the labels run "0点" to "24点", plus one extra "26点", so point 6 reads "12点".
            for(int i = 0; i <= entries.size(); i++){
                xList.add(String.valueOf(i*2).concat("点"));
            }
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xList));

        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        Description description = new Description();
        description.setEnabled(false);
        mLineChart.setDescription(description);

        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(true);

        // setData replaces any chart from the previous range. invalidate then redraws it and
        // animateY plays the one-second rise.
        mLineChart.setData(lineData);
        mLineChart.invalidate();
        mLineChart.animateY(1000);
    }

    /**
     * The range token is appended to the request path. On success the "data" array is turned into
     * points, summed, and applied only if the range has not changed since the request.
     */
    private void getZbChatData(LineChart mLineChart,String data){
        // Captured when the request is sent, so the check after parsing compares against the range
        // that was current at that time.
        final int seq = rangeSeq;
        PostRequest<String> request = OkGo.<String>post("https://statistics.learning-app.example/play/queryPlayChart/" + data)
                .tag(this);
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the fragment has left its activity is ignored before
                // parsing.
                if(!isAdded()){
                    return;
                }
                JSONObject zb = JSON.parseObject(response.body());
                JSONArray zbChatData = zb.getJSONArray("data");
                // Without a "data" array nothing happens, so chart_zb and tv_zb_time keep whatever
                // they showed before and allTime gets nothing from this chart.
                if(zbChatData != null){
                    // Parsing runs on a new thread. The results reach the views only through post.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int length = zbChatData.size();
                            List<Entry> entries = new ArrayList<>();
                            float zbTime = 0;
                            if("1".equals(data)){ // 一个点
                                // Needs at least seven elements. Element 6 becomes x 0 and element
                                // 0 becomes x 6, the reverse of array order.
                                for(int i = 0; i < 7;i++){
                                    float dd = Float.valueOf(zbChatData.getJSONObject(6-i).getString("count"));
                                    // zbTime is a float, so fractional minutes are kept: adding
                                    // 2.5 twice gives 5.
                                    zbTime += dd;
                                    entries.add(new Entry(i,dd));
                                }
                            }else if("4".equals(data)){
                                for(int i = 0; i < 4;i++){
                                    float dd = Float.valueOf(zbChatData.getJSONObject(3-i).getString("count"));
                                    zbTime += dd;
                                    entries.add(new Entry(i,dd));
                                }
                            }else{ // 两个点
                                // Builds 13 points from the array ends inward. With 24 elements,
                                // point 0 is element 23, point 1 is elements 22 + 21, point 11 is
                                // elements 2 + 1 and point 12 is element 0, so each element is
                                // used once. Point 11 reads index length-23, so the array must
                                // hold at least 23 elements.
                                for(int i = 0; i <= 12; i++){
                                    if(i == 0){
                                        float dd = Float.valueOf(zbChatData.getJSONObject(length-1).getString("count"));
                                        zbTime += dd;
                                        entries.add(new Entry(0,Float.valueOf(dd)));
                                    }else if(i == 12){
                                        float dd = Float.valueOf(zbChatData.getJSONObject(0).getString("count"));
                                        zbTime += dd;
                                        entries.add(new Entry(12,Float.valueOf(dd)));
                                    }else{
                                        float dd = Float.valueOf(zbChatData.getJSONObject(length-i*2).getString("count")) + Float.valueOf(zbChatData.getJSONObject(length-i*2-1).getString("count"));
                                        zbTime += dd;
                                        entries.add(new Entry(i, dd));
                                    }
                                }
                            }
                            // A final copy is needed because the anonymous Runnable below can only
                            // capture effectively final locals.
                            float finalZbTime = zbTime;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked here, after the background parsing, because the
                                    // range may have changed while the thread ran.
                                    if(seq != rangeSeq){
                                        return;
                                    }
                                    // The zb and hf replies can land in either order, so tv_time
                                    // shows a partial sum until both have been applied.
                                    allTime += finalZbTime;
                                    initLineChat(mLineChart,entries,data,zbChatData);
                                    tv_time.setText(String.valueOf(allTime));
                                    // Float concatenation keeps the decimal: 12 minutes reads
                                    // "学习12.0分钟".
                                    tv_zb_time.setText("学习" + finalZbTime + "分钟");
                                }
                            });
                        }
                    }).start();
                }


            }
        });
    }

    /**
     * Same steps as getZbChatData, but with its own request path, chart_hf and tv_hf_time. Its
     * total is added to the same allTime.
     */
    private void getHfChatData(LineChart mLineChart,String data){
        final int seq = rangeSeq;
        PostRequest<String> request = OkGo.<String>post("https://statistics.learning-app.example/playback/queryPlaybackChart/" + data)
                .tag(this);
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(!isAdded()){
                    return;
                }
                JSONObject hf = JSON.parseObject(response.body());
                JSONArray hfChatData = hf.getJSONArray("data");

                if(hfChatData != null){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int length = hfChatData.size();
                            List<Entry> entries = new ArrayList<>();
                            float hfTime = 0;
                            if("1".equals(data)){ // 一个点
                                for(int i = 0; i < 7;i++){
                                    float dd = Float.valueOf(hfChatData.getJSONObject(6-i).getString("count"));
                                    hfTime += dd;
                                    entries.add(new Entry(i,dd));
                                }
                            }else if("4".equals(data)){
                                for(int i = 0; i < 4;i++){
                                    float dd = Float.valueOf(hfChatData.getJSONObject(3-i).getString("count"));
                                    hfTime += dd;
                                    entries.add(new Entry(i,dd));
                                }
                            }else{ // 两个点
                                for(int i = 0; i <= 12; i++){
                                    if(i == 0){
                                        float dd = Float.valueOf(hfChatData.getJSONObject(length-1).getString("count"));
                                        hfTime += dd;
                                        entries.add(new Entry(0,dd));
                                    }else if(i == 12){
                                        float dd = Float.valueOf(hfChatData.getJSONObject(0).getString("count"));
                                        hfTime += dd;
                                        entries.add(new Entry(12,dd));
                                    }else{
                                        float dd = Float.valueOf(hfChatData.getJSONObject(length-i*2).getString("count")) + Float.valueOf(hfChatData.getJSONObject(length-i*2-1).getString("count"));
                                        hfTime += dd;
                                        entries.add(new Entry(i, dd));
                                    }
                                }
                            }
                            float finalHfTime = hfTime;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    // Same late check as the zb side, so a reply from a previous
                                    // range leaves allTime untouched.
                                    if(seq != rangeSeq){
                                        return;
                                    }
                                    allTime += finalHfTime;
                                    initLineChat(mLineChart,entries,data,hfChatData);
                                    tv_time.setText(String.valueOf(allTime));
                                    tv_hf_time.setText("学习" + finalHfTime + "分钟");
                                }
                            });
                        }
                    }).start();
                }

            }
        });
    }

    /**
     * Builds the pie and swatches from "subjects" and the rows from "currNames" in one reply.
     * Unlike the line charts, everything runs in the callback itself.
     */
    private void getKmChatData(String data){
        // Emptied at request time, so any later zkKm or zdKm call lists no rows until the accepted
        // reply refills datas.
        if(datas == null){
            datas = new ArrayList<>();
        }else{
            datas.clear();
        }
        final int seq = rangeSeq;
        GetRequest<String> request = OkGo.<String>get("https://statistics.learning-app.example/play/getPlayAndBackChart/" + data)
                .tag(this);
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(!isAdded()){
                    return;
                }
                // Checked before parsing, since this reply is applied in place rather than on a
                // separate thread.
                if(seq != rangeSeq){
                    return;
                }
                JSONObject kmData = JSON.parseObject(response.body());
                JSONObject dataObj = kmData.getJSONObject("data");
                ArrayList<PieEntry> entries = new ArrayList<>();
                ArrayList<Integer> chatColors = new ArrayList<>();

                if(dataObj != null){
                    JSONArray pieData = dataObj.getJSONArray("subjects");
                    Items colors = new Items();
                    // A five-column grid in which every swatch takes one cell: seven subjects fill
                    // a row of 5 and a row of 2.
                    WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return 1;
                        }
                    });
                    rv_color.setLayoutManager(layoutManager);
                    if(pieData != null){ // 圆数据
                        rv_color.setVisibility(View.VISIBLE);
                        int pieSize = pieData.size();
                        for(int a = 0; a < pieSize; a ++){
                            JSONObject ob = pieData.getJSONObject(a);
                            float time = ob.getFloatValue("duration");
                            String name = ob.getString("subjectName");
                            entries.add(new PieEntry(time,name));
                            // Each subject takes the color at its own position, so a slice and its
                            // swatch in rv_color share a color. colorKm holds 12 colors; positions
                            // past the twelfth reuse them from the start.
                            chatColors.add(Color.parseColor(colorKm[a % colorKm.length]));
                            colors.add(new XqColorBean(colorKm[a % colorKm.length],name));
                        }
                        colorAdapter = new CommonAdapter();
                        colorAdapter.register(XqColorBean.class,new XqtjColorViewBinder());
                        rv_color.setAdapter(colorAdapter);
                        colorAdapter.setItems(colors);
                        colorAdapter.notifyDataSetChanged();

                        // The count is the number of subjects in the reply, which is also the
                        // number of pie slices.
                        tv_km_count.setText("共" + colors.size() + "科目");
                    }else{
                        // An empty adapter replaces the previous range's swatches. INVISIBLE keeps
                        // the grid's space in the layout.
                        rv_color.setVisibility(View.INVISIBLE);
                        colorAdapter = new CommonAdapter();
                        colorAdapter.register(XqColorBean.class,new XqtjColorViewBinder());
                        rv_color.setAdapter(colorAdapter);
                        colorAdapter.setItems(colors);
                        colorAdapter.notifyDataSetChanged();

                        tv_km_count.setText("共0科目");
                    }
                    // Rows are appended to datas in reply order. A missing array hides the list
                    // with GONE, but initKmData still runs and binds an empty list.
                    JSONArray kmArray = dataObj.getJSONArray("currNames");
                    if(kmArray != null){
                        rv_km.setVisibility(View.VISIBLE);
                        int kmSize = kmArray.size();
                        for(int i = 0; i < kmSize; i++){
                            JSONObject object = kmArray.getJSONObject(i);
                            String name = object.getString("name");
                            String id = object.getString("id");
                            String duration = object.getString("duration");
                            datas.add(new XqKmBean(id,name,duration));
                        }
                    }else{
                        rv_km.setVisibility(View.GONE);
                    }
                    initKmData();
                }else{
                    // With no "data" object, entries stays empty, so the pie built below has no
                    // slices and the old swatches and rows are cleared.
                    rv_color.setVisibility(View.INVISIBLE);
                    colorAdapter = new CommonAdapter();
                    colorAdapter.register(XqColorBean.class,new XqtjColorViewBinder());
                    rv_color.setAdapter(colorAdapter);
                    colorAdapter.setItems(new Items());
                    colorAdapter.notifyDataSetChanged();

                    tv_km_count.setText("共0科目");

                    initKmData();
                }

                // Built on every accepted reply, even an empty one, so slices from the previous
                // range never remain.
                PieDataSet dataSet = new PieDataSet(entries,null);

                dataSet.setSliceSpace(0f);
                dataSet.setSelectionShift(5f);
                // chatColors was filled in step with entries, so slice n gets color n.
                dataSet.setColors(chatColors);
                // The value labels sit outside the slices, linked to them by lines in one grey.
                dataSet.setValueLinePart1OffsetPercentage(80.f);
                dataSet.setValueLinePart1Length(0.7f);
                dataSet.setValueLinePart2Length(0.6f);
                dataSet.setValueLineColor(Color.parseColor("#555555"));
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(new Percent2Formatter(chart));
                pieData.setValueTextSize(12.f);
                pieData.setValueTextColor(Color.parseColor("#555555"));
                chart.setData(pieData);

                // With percent values on, the formatter receives percentages of the total:
                // durations 30 and 10 give 75 and 25.
                chart.setUsePercentValues(true);
                chart.setDrawEntryLabels(false);
                chart.setDrawHoleEnabled(false);
                // Clears any slice selected under the previous data.
                chart.highlightValues(null);
                chart.setDrawCenterText(false);

                chart.invalidate();
                chart.animateX(1000);
            }
        });
    }

    /**
     * Shows the first three rows plus a "查看全部" footer when there are more than three. Five rows
     * give four items, and three rows give three with no footer.
     */
    private void initKmData(){
        Items items = new Items();
        if(datas.size() > 3){
            for(int i = 0; i < 3; i++){
                items.add(datas.get(i));
            }
            items.add(new XqKmBottomBean("查看全部",false));
        }else{
            items.addAll(datas);
        }
        // A new layout manager and adapter are made on each call. kmAdapter must exist before zkKm
        // or zdKm can run, and only this method creates it.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(_mActivity);

        rv_km.setLayoutManager(layoutManager);
        kmAdapter = new CommonAdapter();
        kmAdapter.register(XqKmBean.class,new XqtjKmViewBinder(this));
        kmAdapter.register(XqKmBottomBean.class,new XqtjKmBottomViewBinder(this));
        rv_km.setAdapter(kmAdapter);
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * Expands to every row plus a "收起" footer. It is reached through the view binders that receive
     * this fragment. The whole list is notified as changed.
     */
    public void zkKm() {
        // Reuses the adapter from initKmData, so the XqtjKmViewBinder rows and the
        // XqtjKmBottomViewBinder footer keep their fragment reference.
        Items items = new Items();
        items.addAll(datas);
        items.add(new XqKmBottomBean("收起",true));
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * Same three-row rule as initKmData, applied to the existing adapter instead of building a new
     * one.
     */
    public void zdKm(){
        Items items = new Items();
        if(datas.size() > 3){
            for(int i = 0; i < 3; i++){
                items.add(datas.get(i));
            }
            items.add(new XqKmBottomBean("查看全部",false));
        }else{
            items.addAll(datas);
        }
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xqtj;
    }

    /**
     * Settings that stay in place across every later setData call. The chart's own legend is off,
     * and rv_color lists each subject with its slice color instead.
     */
    private void initPieChat(){
        chart.getDescription().setEnabled(false);

        chart.setExtraOffsets(10.f, 15.f, 10.f, 15.f);
        chart.setTransparentCircleRadius(61f);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }
}
