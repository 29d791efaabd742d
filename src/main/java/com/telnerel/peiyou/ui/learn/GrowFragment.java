/*
 * Shows a learner's study statistics for one of four periods picked from a tab strip: all, today,
 * yesterday and this month. initView builds the tabs and the shared chart styling, and
 * onLazyInitView fetches the header totals once and then the body for the first tab. Each tab
 * click stores the index in currIndex and calls loadChart. loadChart's response fills a grouped
 * bar chart, a subject pie chart with its colour legend, a two-point comparison line chart, a
 * subject list and a comment. The subject list lives in datas, which zkKm and zdKm read to expand
 * and collapse it past three rows. A status of 2 in either response sends the user to the login
 * screen.
 */
package com.telnerel.peiyou.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.grow.GrowShareFragment;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.xqtj.Percent2Formatter;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqColorBean;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqKmBean;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqKmBottomBean;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.telnerel.peiyou.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.telnerel.peiyou.util.BarChartManager;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;
import com.telnerel.peiyou.widget.macgic.NoZeroValueFormat;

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

import org.greenrobot.eventbus.EventBus;

public class GrowFragment extends BaseFragment {
	@BindView(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	/**
	 * Hidden together with cl_zb when the first tab is chosen, and made visible again by loadChart
	 * for every other tab.
	 */
	@BindView(R.id.cl_hf)
	ConstraintLayout cl_hf;
	/**
	 * Styled once in initView. The loadChart callback treats a null value here as a sign that the
	 * views are no longer bound.
	 */
	@BindView(R.id.chart_bar)
	BarChart chart_bar;
	/**
	 * Its text compares the current period with the previous one and is set only for tabs other
	 * than the first.
	 */
	@BindView(R.id.tv_count)
	TextView tv_count;
	@BindView(R.id.cl_zb)
	ConstraintLayout cl_zb;
	/**
	 * Line chart with two points, the earlier period at x=1 and the current one at x=2, rebuilt on
	 * each response.
	 */
	@BindView(R.id.chart_db)
	LineChart chart_db;
	/**
	 * Pie chart of time per subject, coloured from colorKm in subject order.
	 */
	@BindView(R.id.chart_km)
	PieChartFixCover chart_km;
	/**
	 * Colour legend for the pie, laid out as a five-column grid.
	 */
	@BindView(R.id.rv_color)
	RecyclerView rv_color;
	/**
	 * Subject list that shows at most three rows plus a toggle row while collapsed.
	 */
	@BindView(R.id.rv_km)
	RecyclerView rv_km;
	@BindView(R.id.tv_ly)
	TextView tv_ly;
	/**
	 * Tapping this card opens the growth share page for the selected tab.
	 */
	@BindView(R.id.grow_dur)
	CardView grow_dur;
	
	/**
	 * Filled from loadTitle's "today" field, just as the two views below get "week" and "total".
	 */
	@BindView(R.id.tv_today_time)
	TextView tv_today_time;
	@BindView(R.id.tv_week_time)
	TextView tv_week_time;
	@BindView(R.id.tv_all_time)
	TextView tv_all_time;

	/**
	 * Replaced by initKmData on every body response. zkKm and zdKm update whichever adapter was
	 * set last, so initKmData must have run first.
	 */
	private CommonAdapter kmAdapter;
	/**
	 * Subject rows from the latest body response, read by initKmData, zkKm and zdKm.
	 */
	private List<XqKmBean> datas;
	/**
	 * Rebuilt on every body response, including the cases where there are no subjects.
	 */
	private CommonAdapter colorAdapter;
	/**
	 * Pie slices and legend rows both take the colour at the subject's position, so the two stay
	 * matched. There are twelve colours, which repeat from the thirteenth subject on.
	 */
	private String[] colorKm = {"#FF6B7C", "#FFE786", "#6BD8FF","#FFA599", "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};
	
	
	
	/**
	 * Nothing is injected for this fragment.
	 */
	@Override
	protected void initInject() {
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.frag_grow;
	}
	
	
	/**
	 * Passes the selected tab to the share page as "normalIndex". The cast assumes that the
	 * grandparent fragment is a MainFragment.
	 */
	@OnClick(R.id.grow_dur)
	void clickBg() {
		//跳转到成长分享页面
		Bundle bundle = new Bundle();
		bundle.putInt("normalIndex", currIndex);
		((MainFragment) getParentFragment().getParentFragment()).start(GrowShareFragment.newInstance(bundle));
		
		
	}
	
	/**
	 * Tab index from 0 to 3. initView and the tab clicks write it; the share click and the
	 * stale-response check in loadChart read it.
	 */
	private int currIndex;
	
	@Override
	protected void initViewAndEvent() {
		ImmersionBar.with(this).statusBarDarkFont(true).init();
		initView();
	}
	
	/**
	 * Sends the header request and the body request for tab 0, matching the currIndex of 0 set in
	 * initView.
	 */
	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		loadTitle();
		loadChart(0);
		
	}
	
	private void initView() {
		currIndex = 0;
		// The list position of each title is the index that loadChart receives.
		List<String> mDataList = new ArrayList<>();
		mDataList.add("全部");
		mDataList.add("今日");
		mDataList.add("昨日");
		mDataList.add("本月");
		
		FragmentContainerHelper mFragmentContainerHelper;
		
		mFragmentContainerHelper = new FragmentContainerHelper();
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		// Places the selected title at 65% of the strip's width when the strip scrolls.
		commonNavigator.setScrollPivotX(0.65f);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mDataList == null ? 0 : mDataList.size();
			}
			
			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
				simplePagerTitleView.setText(mDataList.get(index));
				simplePagerTitleView.setTextSize(14);
				simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
				simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// currIndex has to change before loadChart runs, so that a late response
						// for the previous tab fails the index check and is dropped.
						currIndex = index;
						loadChart(currIndex);
						// There is no ViewPager, so the indicator is moved by hand through the
						// helper.
						mFragmentContainerHelper.handlePageSelected(index);
					}
				});
				return simplePagerTitleView;
			}
			
			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineHeight(UIUtil.dip2px(context, 2));
				indicator.setLineWidth(UIUtil.dip2px(context, 10));
				indicator.setRoundRadius(UIUtil.dip2px(context, 2));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColors(getResources().getColor(R.color.colorPrimary));
				return indicator;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
		// Marks the first tab without animation, in line with currIndex being 0.
		mFragmentContainerHelper.handlePageSelected(0, false);
		
		// The left axis is hidden, but its minimum of 0 anchors the bars at the baseline, and
		// setSpaceTop(35) leaves 35% headroom above the tallest bar.
		chart_bar.getDescription().setEnabled(false);
		chart_bar.setPinchZoom(true);
		chart_bar.setDrawBarShadow(false);
		chart_bar.setDrawGridBackground(false);
		XAxis xl = chart_bar.getXAxis();
		xl.setGranularity(1f);
		xl.setDrawGridLines(false);
		xl.setDrawAxisLine(false);
		xl.setLabelCount(8);
		xl.setPosition(XAxis.XAxisPosition.BOTTOM);
		YAxis yl = chart_bar.getAxisLeft();
		yl.setValueFormatter(new LargeValueFormatter());
		yl.setDrawGridLines(false);
		yl.setSpaceTop(35);
		yl.setEnabled(false);
		yl.setAxisMinimum(0f);
		YAxis yl2 = chart_bar.getAxisRight();
		yl2.setEnabled(false);
		Legend l = chart_bar.getLegend();
		l.setForm(Legend.LegendForm.NONE);
		l.setTextColor(Color.WHITE);
		Description desc = new Description();
		desc.setEnabled(false);
		chart_bar.setDescription(desc);
		
		
		// The pie and line charts below get the same legend and description setup as the bar
		// chart.
		Legend lh = chart_km.getLegend();
		lh.setForm(Legend.LegendForm.NONE);
		lh.setTextColor(Color.WHITE);
		Description desch = new Description();
		desch.setEnabled(false);
		chart_km.setDescription(desch);
		
		Legend ld = chart_db.getLegend();
		ld.setForm(Legend.LegendForm.NONE);
		ld.setTextColor(Color.WHITE);
		Description descd = new Description();
		descd.setEnabled(false);
		chart_db.setDescription(descd);
		
	}
	
	/**
	 * Asks for the header totals and writes the today, week and total strings into the three time
	 * views. The other fields are read but not displayed.
	 */
	public void loadTitle() {
		OkGo.<String>get("https://statistics.example/play/getGrowUpTop").execute(new JsonCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// Stops when the fragment is no longer attached, so that no views of a detached
				// fragment are touched.
				if (getActivity() == null)
				{
					return;
				}
				if (response != null) {
					JSONObject jsonObject = JSON.parseObject(response.body());
					if (jsonObject != null) {
						JSONObject data = jsonObject.getJSONObject("data");
						int status = jsonObject.getIntValue("status");
						// The views are filled only when status is 0 and a data object is present.
						// Any other status falls through to the error branch.
						if (status == 0 && data != null) {
							String greeting = data.getString("greetings");
							String catchphrase = data.getString("catchphrase");
							String imgUrl = data.getString("img");
							String fontColor = data.getString("fontColor");
							String today = data.getString("today");
							String week = data.getString("week");
							String total = data.getString("total");
							
							if (tv_today_time != null)
							{
								tv_today_time.setText(today);
							}
							if (tv_week_time != null)
							{
								tv_week_time.setText(week);
							}
							if (tv_all_time != null)
							{
								tv_all_time.setText(total);
							}
							
							
						} else {
							
							// Status 2 clears the app flag, starts LoginActivity in a new task and
							// posts a LogoutEvent. A non-null message is then shown as an error
							// toast for every non-zero status.
							if (2 == jsonObject.getIntValue("status")) {
								
								PreferenceUtils.setAppFlag(false);
								Intent intent = new Intent(_mActivity, LoginActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								
								EventBus.getDefault()
									.post(new LogoutEvent());

								
							}
							if(jsonObject.getString("msg")!=null) {
								RxToast.error(jsonObject.getString("msg"));
							}
							
						}
					}
				}
			}
			
			
		});
	}
	
	/**
	 * Maps the tab index to the request code: 0 gives 4, 1 gives 0, 2 gives 1, 3 gives 3, and any
	 * other value gives 4. For example, clicking "this month" (index 3) requests path code 3.
	 */
	private void loadChart(int index) {
		
		// Both containers are made visible first, so that switching away from tab 0 brings them
		// back.
		cl_zb.setVisibility(View.VISIBLE);
		cl_hf.setVisibility(View.VISIBLE);
		int flag = 0;
		if (index == 0) {
			//全部
			cl_zb.setVisibility(View.GONE);
			cl_hf.setVisibility(View.GONE);
			flag = 4;
		}
		else if (index == 1) {
			//今日
			flag = 0;
		}
		else if (index == 2) {
			//昨日
			flag = 1;
		}
		else if (index == 3) {
			//本月
			flag = 3;
		}
		else {
			flag = 4;
		}
		// datas is shared across calls. It is emptied when the request is sent and again when the
		// current tab's response is handled, which then appends to it.
		if (datas == null) {
			datas = new ArrayList<>();
		}
		else
		{
			datas.clear();
		}
		OkGo.<String>get("https://statistics.example/play/getGrowUpBody/" + flag).execute(new JsonCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// Returns when the view fields are gone by the time the response arrives, or when
				// another tab has been selected since the request was sent.
				if (chart_bar == null || index != currIndex) {
					return;
				}
				if (response != null) {
					JSONObject jsonObject = JSON.parseObject(response.body());
					if (jsonObject != null) {
						JSONObject data = jsonObject.getJSONObject("data");
						int status = jsonObject.getIntValue("status");
						if (status == 0 && data != null) {
							// Emptied again here so that only this response's rows remain, even if
							// another request touched the list in between.
							datas.clear();
							JSONArray weekDatas = data.getJSONArray("playAndBackCharts");
							JSONObject detail = data.getJSONObject("playAndBackDetials");
							JSONObject duration = data.getJSONObject("duration");
							// The bar chart is drawn only for tabs other than the first, whose bar
							// container is hidden.
							if (index != 0) {
								String[] strWeek = null;
								List<Float> zbList;
								List<Float> hfList;
								// A missing or empty array leaves the bar chart showing whatever
								// it drew before.
								if (weekDatas != null && weekDatas.size() > 0) {
									int chSize = weekDatas.size();
									strWeek = new String[chSize];
									BarChartManager barChartManager1 = new BarChartManager(chart_bar);
									List<Float> xVale = new ArrayList<>();
									List<List<Float>> yValue = new ArrayList<>();
									List<String> labels = new ArrayList<>();
									List<Integer> colours = new ArrayList<>();
									zbList = new ArrayList<>();
									hfList = new ArrayList<>();
									// Running sums of the hf and zb durations, flushed into a
									// bucket and reset at each closing index.
									float hfTemp = 0;
									float zbTemp = 0;
									for (int i = 0; i < chSize; i++) {
										JSONObject obj = weekDatas.getJSONObject(i);
										float zbDur = obj.getFloatValue("zbDuration");
										float hfDur = obj.getFloatValue("hfDuration");
										String weekName = obj.getString("weekName");
										hfTemp = hfTemp + hfDur;
										zbTemp = zbTemp + zbDur;
										// With 24 entries, bucket one sums entries 0 to 7 and
										// bucket two sums entries 8 to 11. If only 16 entries
										// arrive, only the first three buckets are added.
										if (index == 1 || index == 2) {
											// 按时段汇总：0-8、8-12、12-16、16-20、20-24点
											if (i == 7 || i == 11 || i == 15 || i == 19 || i == 23) {
												zbList.add(zbTemp);
												hfList.add(hfTemp);
												hfTemp = 0;
												zbTemp = 0;
											}
										}
										else {
											zbList.add(zbDur);
											hfList.add(hfDur);
											strWeek[i] = weekName;
										}
									}
									// The series order, the labels and the colours pair by
									// position: the zb series takes the first colour and the hf
									// series the second.
									yValue.add(zbList);
									yValue.add(hfList);
									labels.add("");
									labels.add("");
									colours.add(Color.parseColor("#FF6B7C"));
									colours.add(Color.parseColor("#65D6FF"));
									if (index == 1 || index == 2) {
										// X positions 1 to 5 line up with the five time-slot
										// labels.
										xVale.add(Float.parseFloat("1"));
										xVale.add(Float.parseFloat("2"));
										xVale.add(Float.parseFloat("3"));
										xVale.add(Float.parseFloat("4"));
										xVale.add(Float.parseFloat("5"));
										String[] strsz = {"0-8点", "8-12点", "12-16点", "16-20点", "20-24点"};
										barChartManager1.showMoreBarChart(xVale, yValue, labels, colours, strsz);
										barChartManager1.setXAxis(5, 0, 5);
									}
									else {
										// strWeek has one slot per entry, so the x positions run
										// from 1 to chSize.
										for (int i = 0; i < strWeek.length; i++) {
											xVale.add(Float.parseFloat("" + (i + 1)));
										}
										barChartManager1.showMoreBarChart(xVale, yValue, labels, colours, strWeek);
										barChartManager1.setXAxis(strWeek.length, 0, strWeek.length);
									}
								}
							}
							// Filled only from "subjects". When detail or subjects is missing, the
							// pie is given an empty data set.
							List<PieEntry> values = new ArrayList<>();
							ArrayList<Integer> colors = new ArrayList<>();
							if (detail != null) {
								JSONArray subjects = detail.getJSONArray("subjects");
								Items items = new Items();
								// Each legend item spans one of the five columns, so items wrap
								// five to a row.
								WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(_mActivity, 5);
								manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
									@Override
									public int getSpanSize(int position) {
										return 1;
									}
								});
								if (rv_color != null) {
									rv_color.setLayoutManager(manager);
									// With no subjects array the legend goes invisible and gets an
									// empty adapter, which clears any old items.
									if (subjects != null) {
										rv_color.setVisibility(View.VISIBLE);
										
										int size = subjects.size();
										for (int i = 0; i < size; i++) {
											JSONObject obj = subjects.getJSONObject(i);
											float dur = obj.getFloatValue("duration");
											String subName = obj.getString("subjectName");
											values.add(new PieEntry(dur, subName));
											// The colour index follows the subject index and
											// wraps past the end of colorKm.
											colors.add(Color.parseColor(colorKm[i % colorKm.length]));
											items.add(new XqColorBean(colorKm[i % colorKm.length], subName));
										}
										
										colorAdapter = new CommonAdapter();
										colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
										rv_color.setAdapter(colorAdapter);
										colorAdapter.setItems(items);
										colorAdapter.notifyDataSetChanged();
									
									}else {
										rv_color.setVisibility(View.INVISIBLE);
										colorAdapter = new CommonAdapter();
										colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
										rv_color.setAdapter(colorAdapter);
										colorAdapter.setItems(items);
										colorAdapter.notifyDataSetChanged();
									}
								}
								
								//实际科目数据，非subjects
								JSONArray currNames = detail.getJSONArray("currNames");
								// Each entry adds a row to datas holding its id, its name and its
								// duration, kept as a string.
								if (currNames != null) {
									if (rv_km != null) {
										rv_km.setVisibility(View.VISIBLE);
									}
									int size = currNames.size();
									for (int i = 0; i < size; i++) {
										JSONObject obj = currNames.getJSONObject(i);
										String name = obj.getString("name");
										String id = obj.getString("id");
										String timeCount = obj.getString("duration");
										datas.add(new XqKmBean(id, name, timeCount));
									}
								}
								else {
									if (rv_km != null) {
										rv_km.setVisibility(View.GONE);
									}
								}
								// Rebuilds the subject list from datas in its collapsed form.
								initKmData();
								
							}
							else if (rv_color != null) {
								rv_color.setVisibility(View.INVISIBLE);
								colorAdapter = new CommonAdapter();
								colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
								rv_color.setAdapter(colorAdapter);
								colorAdapter.setItems(new Items());
								colorAdapter.notifyDataSetChanged();
								initKmData();
							}
							// Built even when values is empty, so a period with no subjects
							// replaces the previous pie.
							PieDataSet set = new PieDataSet(values, null);
							set.setSliceSpace(0f); //设置饼块之间的间隔
							set.setSelectionShift(5f); //设置饼块被选中时的偏移距离
							set.setColors(colors); //饼块的颜色
							set.setValueLinePart1OffsetPercentage(80.f); //区域外线和区域到值的线之间的百分比
							set.setValueLinePart1Length(0.7f); //圆外线占圆半径的比例
							set.setValueLinePart2Length(0.6f); //值线的长度
							set.setValueLineColor(Color.parseColor("#555555"));
							set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
							PieData data1 = new PieData(set);
							data1.setValueFormatter(new Percent2Formatter(chart_km));
							data1.setValueTextSize(12f);
							data1.setValueTextColor(Color.parseColor("#555555"));
							if (chart_km != null) {
								chart_km.setData(data1);
								// The chart turns each slice into its share of the total before
								// the formatter shows it.
								chart_km.setUsePercentValues(true); //设置使用百分比
								chart_km.setDrawEntryLabels(false); //设置是否绘制Label
								chart_km.setDrawHoleEnabled(false); //是否绘制饼块中心空洞
								chart_km.highlightValues(null); //设置高亮
								chart_km.setDrawCenterText(false); //设置是否绘制中心空洞中的文字
								chart_km.invalidate(); //对图表进行重新渲染
								chart_km.animateX(1000);
							}
							// The comparison needs the duration object and a bound tv_count.
							// Otherwise the line chart and its text keep their previous state.
							if (index != 0) {
								if (duration != null && tv_count != null) {
									List<Entry> seriesList    = new ArrayList<>();
									float       currDuration = duration.getFloatValue("qduration");
									float       beforeDur    = duration.getFloatValue("xduration");
									// If qduration is 45.7 and xduration is 30, this branch
									// reports a decrease of 15 minutes, because the difference is
									// truncated to an int. Equal values go to the else branch and
									// report an increase of 0.
									if (currDuration > beforeDur) {
										if (index == 1) {
											tv_count.setText("今日学习量比昨日减少" + (int) (currDuration - beforeDur) + "分钟");
										}
										else if (index == 2) {
											tv_count.setText("昨日学习量比前日减少" + (int) (currDuration - beforeDur) + "分钟");
										}
										else {
											tv_count.setText("本月学习量比上月减少" + (int) (currDuration - beforeDur) + "分钟");
										}
									}
									else {
										if (index == 1) {
											tv_count.setText("今日学习量比昨日增加" + (int) (beforeDur - (currDuration)) + "分钟");
										}
										else if (index == 2) {
											tv_count.setText("昨日学习量比前日增加" + (int) (beforeDur - (currDuration)) + "分钟");
										}
										else {
											tv_count.setText("本月学习量比上月增加" + (int) (beforeDur - (currDuration)) + "分钟");
										}
									}
									
									// x=1 holds qduration and x=2 holds xduration, and these match
									// the earlier and the current period labels at list indexes 1
									// and 2.
									seriesList.add(new Entry(1, currDuration));
									seriesList.add(new Entry(2, beforeDur));
									final LineDataSet series = new LineDataSet(seriesList, "Label");
									series.setDrawCircles(true);
									series.setDrawCircleHole(false);
									series.setCircleRadius(2f);
									series.setColor(Color.parseColor("#FF364F"));
									series.setCircleColor(Color.parseColor("#FF364F"));
									series.setLineWidth(1f);
									series.setDrawValues(true);
									series.setValueFormatter(new NoZeroValueFormat("分"));
									//关闭缩放
									chart_db.setScaleEnabled(false);
									YAxis yAxis2 = chart_db.getAxisRight();
									yAxis2.setEnabled(false);
									YAxis yAxis = chart_db.getAxisLeft();
									//改变坐标的字体颜色
									yAxis.setTextColor(Color.parseColor("#AAAAAA"));
									yAxis.setDrawGridLines(false);
									yAxis.setEnabled(false);
									yAxis2.setAxisMaximum((series.getYMax() * 3) / 2);
									yAxis.setAxisMinimum(0f);
									// The left axis tops out at 1.5 times the higher point, so a
									// peak of 40 gives 60. When both points are 0 the top is 10,
									// which keeps the axis range from collapsing.
									yAxis.setAxisMaximum(series.getYMax() == 0 ? 10 : ((series.getYMax() * 3) / 2));
									XAxis xAxis = chart_db.getXAxis();
									//改变x轴的字体颜色
									xAxis.setTextColor(Color.parseColor("#AAAAAA"));
									//设置x轴字体大小
									xAxis.setTextSize(12f);
									// An x range of 0 to 3 with blank labels at 0 and 3 leaves
									// space on both sides of the two points.
									xAxis.setAxisMinimum(0f);
									xAxis.setAxisMaximum(3f);
									xAxis.setDrawAxisLine(true);
									xAxis.setDrawGridLines(false);
									//设置表格x轴在表格底部
									xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
									xAxis.setGranularity(1f);
									
									//设置自定义的xValue
									List<String> xVales = new ArrayList<>();
									// IndexAxisValueFormatter uses each x value as an index into
									// this list, so the four entries cover positions 0 to 3.
									if (index == 1) {
										xVales.add("");
										xVales.add("昨日");
										xVales.add("今日");
										xVales.add("");
									}
									else if (index == 2) {
										xVales.add("");
										xVales.add("前日");
										xVales.add("昨日");
										xVales.add("");
									}
									else if (index == 3) {
										xVales.add("");
										xVales.add("上月");
										xVales.add("本月");
										xVales.add("");
									}
									xAxis.setValueFormatter(new IndexAxisValueFormatter(xVales));
									LineData lineData = new LineData(series);
									lineData.setDrawValues(true);
									chart_db.setData(lineData);
									chart_db.invalidate();
									
									chart_db.animateY(1000);
								}
								
							}
							//评论
							String comment = data.getString("comment");
							// An empty or missing comment leaves the text from the previous
							// response in place.
							if (!RxDataTool.isNullString(comment) && tv_ly != null) {
								tv_ly.setText(comment);
							}
						}
						else {
							
							// Same logout handling as in loadTitle: status 2 sends the user to the
							// login screen, and any message is shown as a toast.
							if (2 == jsonObject.getIntValue("status")) {
								
								PreferenceUtils.setAppFlag(false);
								Intent intent = new Intent(_mActivity, LoginActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								
								EventBus.getDefault()
									.post(new LogoutEvent());

								
							}
							if(jsonObject.getString("msg")!=null) {
								RxToast.error(jsonObject.getString("msg"));
							}
							
						}
					}
				}
			}
			
			
		});
	}
	
	/**
	 * In collapsed form, more than three rows shows the first three plus a "view all" toggle row,
	 * so five rows give four items. Three or fewer rows are shown with no toggle.
	 */
	private void initKmData() {
		Items items = new Items();
		if (datas.size() > 3) {
			for (int i = 0; i < 3; i++) {
				items.add(datas.get(i));
			}
			items.add(new XqKmBottomBean("查看全部", false));
		}
		else {
			items.addAll(datas);
		}
		WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
		rv_km.setLayoutManager(manager);
		kmAdapter = new CommonAdapter();
		// The view binders receive this fragment, which gives them a way to reach zkKm and zdKm.
		kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
		kmAdapter.register(XqKmBottomBean.class, new XqtjKmBottomViewBinder(this));
		rv_km.setAdapter(kmAdapter);
		kmAdapter.setItems(items);
		kmAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * Expands to every row plus a "collapse" toggle. With five rows, position 3 changes from the
	 * toggle to the fourth row and two items are inserted at position 4 and onward.
	 */
	public void zkKm() {
		Items items = new Items();
		items.addAll(datas);
		items.add(new XqKmBottomBean("收起", true));
		kmAdapter.setItems(items);
		kmAdapter.notifyItemChanged(3);
		kmAdapter.notifyItemRangeInserted(4, items.size() - 4);
	}
	
	/**
	 * Collapses back to three rows plus the "view all" toggle. With five rows, position 3 becomes
	 * the toggle and 5 − 3 = 2 items are removed from position 4, which matches the six items the
	 * expanded list held.
	 */
	public void zdKm() {
		Items items = new Items();
		if (datas.size() > 3) {
			for (int i = 0; i < 3; i++) {
				items.add(datas.get(i));
			}
			items.add(new XqKmBottomBean("查看全部", false));
		}
		else {
			items.addAll(datas);
		}
		kmAdapter.setItems(items);
		kmAdapter.notifyItemChanged(3);
		kmAdapter.notifyItemRangeRemoved(4, datas.size() - 3);
	}
}
