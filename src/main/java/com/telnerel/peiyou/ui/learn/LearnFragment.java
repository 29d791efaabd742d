/*
 * Shows a learning screen made of a three-tab pager, a seven-day strip and up to four class cards
 * for the selected day. initViewAndEvent builds the pager and its title indicator, then initRl
 * fills the day strip and sets nowDate to today, then initMyClass posts a request for nowDate. The
 * response handler hides every card through goneView and lets initMyView fill one card slot per
 * array index, recording each slot's class id for the card click handlers. Tapping a day cell
 * resets the strip with clearView, rewrites nowDate from mWeekList and repeats the request. A
 * status of 2 in any response sends the user to the login screen.
 */
package com.telnerel.peiyou.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.util.GetWeek;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.ldf.calendar.model.CalendarDate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.classes.ClassesDataBean;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.classes.ClassDetailActivity;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.macgic.ScaleTransitionPagerTitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 *@描述 我的学习.
 */
public class LearnFragment extends BaseFragment {

    /**
     * cl1 to cl4 are the tappable containers of the four card slots; initMyView makes one visible
     * per returned class, and goneView hides all four before each redraw.
     */
    @BindView(R.id.cl1)
    ConstraintLayout cl1;
    @BindView(R.id.cl2)
    ConstraintLayout cl2;
    @BindView(R.id.cl3)
    ConstraintLayout cl3;
    @BindView(R.id.cl4)
    ConstraintLayout cl4;
    /**
     * iv1 to iv4 hold the icon of each slot, switched between two calendar drawables by the class
     * type.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView  iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    /**
     * tv1 to tv4 carry the action text of each slot, such as 待开课 or 去上课, chosen by the class type
     * in initMyView.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * Each slot N has a name, a start-time and a status view, written together in the pos N-1
     * branch of initMyView.
     */
    @BindView(R.id.tv1_name)
    TextView tv1_name;
    @BindView(R.id.tv1_time)
    TextView tv1_time;
    @BindView(R.id.tv1_type)
    TextView tv1_type;
    @BindView(R.id.tv2_name)
    TextView tv2_name;
    @BindView(R.id.tv2_time)
    TextView tv2_time;
    @BindView(R.id.tv2_type)
    TextView tv2_type;
    @BindView(R.id.tv3_name)
    TextView tv3_name;
    @BindView(R.id.tv3_time)
    TextView tv3_time;
    @BindView(R.id.tv3_type)
    TextView tv3_type;
    @BindView(R.id.tv4_name)
    TextView tv4_name;
    @BindView(R.id.tv4_time)
    TextView tv4_time;
    @BindView(R.id.tv4_type)
    TextView  tv4_type;
    /**
     * tv_data1 to tv_data7 are the day cells of the strip; cell k shows entry k-1 of mWeekList,
     * and tapping it reloads the classes for that entry.
     */
    @BindView(R.id.tv_data1)
    TextView tv_data1;
    @BindView(R.id.tv_data2)
    TextView tv_data2;
    @BindView(R.id.tv_data3)
    TextView tv_data3;
    @BindView(R.id.tv_data4)
    TextView tv_data4;
    @BindView(R.id.tv_data5)
    TextView tv_data5;
    @BindView(R.id.tv_data6)
    TextView tv_data6;
    @BindView(R.id.tv_data7)
    TextView tv_data7;
    /**
     * Shows the class count of the selected day, taken from the size of the response array rather
     * than from the number of visible cards.
     */
    @BindView(R.id.tv_rl)
    TextView tv_rl;
    /**
     * cv_1 to cv_4 are recoloured per slot: a light grey card for types 0, 2 and 3, a coloured
     * card with white text otherwise.
     */
    @BindView(R.id.cv_1)
    CardView cv_1;
    @BindView(R.id.cv_2)
    CardView cv_2;
    @BindView(R.id.cv_3)
    CardView cv_3;
    @BindView(R.id.cv_4)
    CardView cv_4;
    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;

    /**
     * Starts ClassDetailActivity with no extras, whichever day is selected.
     */
    @OnClick(R.id.tv_all)
    void clickAll(){
        startActivity(new Intent(_mActivity, ClassDetailActivity.class));
    }
    /**
     * Opens the class held in slot 1; classId1 stays 0 until a response fills that slot. The
     * parent fragment must be a MainFragment, because getParentFragment is cast to it.
     */
    @OnClick(R.id.cl1)
    void clickCL1(){

        ((MainFragment) getParentFragment()).start(ClassDetailFragment.newInstance(classId1));
    }

    /**
     * Same as clickCL1 for slot 2, using classId2.
     */
    @OnClick(R.id.cl2)
    void clickCL2(){
        ((MainFragment) getParentFragment()).start(ClassDetailFragment.newInstance(classId2));
    }

    /**
     * Same as clickCL1 for slot 3, using classId3.
     */
    @OnClick(R.id.cl3)
    void clickCL3(){
        ((MainFragment) getParentFragment()).start(ClassDetailFragment.newInstance(classId3));
    }

    /**
     * Same as clickCL1 for slot 4, using classId4.
     */
    @OnClick(R.id.cl4)
    void clickCL4(){
        ((MainFragment) getParentFragment()).start(ClassDetailFragment.newInstance(classId4));
    }


    /**
     * Selects the first day: clearView runs first so that only the tapped cell keeps the
     * highlight, then the request is repeated for that day.
     */
    @OnClick(R.id.tv_data1)
    void clickData1(){
        clearView();
        tv_data1.setBackgroundResource(R.drawable.shape_gradient_blue_next);
        tv_data1.setTextColor(Color.WHITE);
        // Entry 0 of mWeekList belongs to tv_data1; nowDate is rebuilt here in yyyy-MM-dd form, so
        // the month and day are zero-padded, unlike the value written by initRl.
        nowDate = GetWeek.formatDate(mWeekList.get(0),"yyyy-MM-dd");
        initMyClass();

    }

    /**
     * Same as clickData1 for the second cell, index 1.
     */
    @OnClick(R.id.tv_data2)
    void clickData2(){
        clearView();
        tv_data2.setBackgroundResource(R.drawable.shape_gradient_blue_next);
        tv_data2.setTextColor(Color.WHITE);
        nowDate = GetWeek.formatDate(mWeekList.get(1),"yyyy-MM-dd");
        initMyClass();

    }

    /**
     * Same as clickData1 for the third cell, index 2.
     */
    @OnClick(R.id.tv_data3)
    void clickData3(){
        clearView();
        tv_data3.setBackgroundResource(R.drawable.shape_gradient_blue_next);
        tv_data3.setTextColor(Color.WHITE);
        nowDate = GetWeek.formatDate(mWeekList.get(2),"yyyy-MM-dd");
        initMyClass();

    }

    /**
     * Same as clickData1 for the fourth cell, index 3.
     */
    @OnClick(R.id.tv_data4)
    void clickData4(){
        clearView();
        tv_data4.setBackgroundResource(R.drawable.shape_gradient_blue_next);
        tv_data4.setTextColor(Color.WHITE);
        nowDate = GetWeek.formatDate(mWeekList.get(3),"yyyy-MM-dd");
        initMyClass();

    }

    /**
     * Same as clickData1 for the fifth cell, index 4.
     */
    @OnClick(R.id.tv_data5)
    void clickData5(){
        clearView();
        tv_data5.setBackgroundResource(R.drawable.shape_gradient_blue_next);
        tv_data5.setTextColor(Color.WHITE);
        nowDate = GetWeek.formatDate(mWeekList.get(4),"yyyy-MM-dd");
        initMyClass();

    }

    /**
     * Same as clickData1 for the sixth cell, index 5.
     */
    @OnClick(R.id.tv_data6)
    void clickData6(){
        clearView();
        tv_data6.setBackgroundResource(R.drawable.shape_gradient_blue_next);
        tv_data6.setTextColor(Color.WHITE);
        nowDate = GetWeek.formatDate(mWeekList.get(5),"yyyy-MM-dd");
        initMyClass();

    }

    /**
     * Same as clickData1 for the seventh cell; get(6) throws IndexOutOfBoundsException if
     * mWeekList has fewer than seven entries.
     */
    @OnClick(R.id.tv_data7)
    void clickData7(){
        clearView();
        tv_data7.setBackgroundResource(R.drawable.shape_gradient_blue_next);
        tv_data7.setTextColor(Color.WHITE);
        nowDate = GetWeek.formatDate(mWeekList.get(6),"yyyy-MM-dd");
        initMyClass();

    }

    /**
     * Returns every day cell to the unselected look. It changes only the colour and background, so
     * the 今 label that initRl put on today's cell stays even when another day is selected.
     */
    private void clearView(){
        tv_data1.setTextColor(Color.parseColor("#222222"));
        tv_data2.setTextColor(Color.parseColor("#222222"));
        tv_data3.setTextColor(Color.parseColor("#222222"));
        tv_data4.setTextColor(Color.parseColor("#222222"));
        tv_data5.setTextColor(Color.parseColor("#222222"));
        tv_data6.setTextColor(Color.parseColor("#222222"));
        tv_data7.setTextColor(Color.parseColor("#222222"));

        // Removing the background drops the gradient drawable that marks the selected cell.
        tv_data1.setBackground(null);
        tv_data2.setBackground(null);
        tv_data3.setBackground(null);
        tv_data4.setBackground(null);
        tv_data5.setBackground(null);
        tv_data6.setBackground(null);
        tv_data7.setBackground(null);
    }

    /**
     * Hosts the three tab pages created by MainPagerAdapter; mc_nj is the title strip bound to it.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.mc_nj)
    MagicIndicator mc_nj;
    /**
     * Index of the last tapped title, starting at 0 like the pager. It is assigned only in the
     * title click listener, so swiping between pages leaves it unchanged.
     */
    private int currIndex;
    /**
     * classId1 to classId4 hold the id of the class last shown in each slot. goneView does not
     * reset them, so a hidden slot keeps its old id.
     */
    private int classId1;
    private int classId2;
    private int classId3;
    private int classId4;
    /**
     * Date sent at the end of the request path. initRl writes it as year-month-day with unpadded
     * numbers, for example year-3-5, while the day cells write year-03-05.
     */
    private String nowDate;
    /**
     * One value per day cell, as returned by GetWeek.getWeekDayList and read by position in the
     * click handlers.
     */
    private List<Long> mWeekList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_learn;
    }

    /**
     * Injects this fragment's dependencies through the application's fragment component.
     */
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Builds the three-tab pager first, then the week strip, then loads the classes. initRl must
     * run before initMyClass because it sets nowDate, which the request path needs.
     */
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initMajicView();
        initRl();
        initMyClass();
    }

    /**
     * A static class, so it holds no implicit reference to the enclosing fragment; the fragment is
     * reachable only through the WeakReference it is given.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {

        WeakReference<LearnFragment> reference;

        MainPagerAdapter(FragmentManager fm,WeakReference<LearnFragment> reference) {
            super(fm);
            this.reference = reference;
        }

        /**
         * Maps position 0 to LearnZbFragment, 1 to LearnCardFragment and any other position to
         * GrowFragment, building a new instance on each call. The title click listener casts to
         * these classes in the same order.
         */
        @Override
        public Fragment getItem(int i) {
            if (0 == i) {
                return new LearnZbFragment();
            }else if (1 == i){
                return new LearnCardFragment();
            }else {
                return new GrowFragment();
            }
        }

        /**
         * Must equal the number of titles in datas, three, so that each title has a page.
         */
        @Override
        public int getCount() {
            return 3;
        }
    }
    /**
     * Sets up the pager, its three titles and a line indicator, and binds them together so that
     * swiping and tapping stay in step.
     */
    private void initMajicView(){
        // mRefreshLayout comes from the base class and may be null, so pure scroll mode is set
        // only when it exists.
        if (null != mRefreshLayout){
            mRefreshLayout.setEnablePureScrollMode(true);
        }

        WeakReference<LearnFragment> reference=new WeakReference<>(this);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), reference);
        mViewPager.setAdapter(mainPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive once created, so instantiateItem
        // in the click listener finds an existing fragment.
        mViewPager.setOffscreenPageLimit(2);

        // The title order must match getItem: live classes, study card, growth statistics.
        final List<String> datas = new ArrayList<>();
        datas.add("直播课");
        datas.add("学习卡");
        datas.add("成长统计");

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == datas ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge view wraps a scaling title view that grows the selected title and
                // switches between the normal and selected colours.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas.get(index));
                simplePagerTitleView.setTextSize(16);
                //未选中的颜色
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));
                //选中的颜色
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                // A tap switches to the tapped page. A second tap on the page already shown
                // reloads that page instead.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        // instantiateItem returns the fragment the adapter already holds for the
                        // position, and isAdded keeps the reload from running on a fragment that
                        // is not attached. For example, currIndex starts at 0 while page 0 is
                        // shown, so the first tap on tab 0 reloads it at once.
                        if (index == currIndex && ((Fragment) mainPagerAdapter.instantiateItem(mViewPager, index)).isAdded()) {
                            // Each cast must match the class getItem returns for that index: page
                            // 0 and page 1 reload through initData, page 2 through loadTitle.
                            if (0 == index) {
                                ((LearnZbFragment) mainPagerAdapter.instantiateItem(mViewPager, index)).initData();
                            }else if (1 == index){
                                ((LearnCardFragment) mainPagerAdapter.instantiateItem(mViewPager, index)).initData();
                            }else {
                                ((GrowFragment) mainPagerAdapter.instantiateItem(mViewPager, index)).loadTitle();
                            }
                        }
                        // Written after the comparison, so the first tap on a new tab only
                        // switches page and the next tap on the same tab reloads it.
                        currIndex = index;
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line as wide as its title, 3dp high with 4dp rounded ends, accelerating at the
                // start and decelerating at the end, in the primary colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(_mActivity.getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(adapter);
        mc_nj.setNavigator(commonNavigator);
        // Makes the indicator follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(mc_nj, mViewPager);
    }

    /**
     * Builds today's date, sets nowDate from it, gets the week from GetWeek and labels the seven
     * cells, highlighting the cell that matches today.
     */
    private void initRl(){
        CalendarDate date = new CalendarDate();

       // Unpadded date for the first request, for example year-3-5 when the month is 3 and the day
       // is 5.
       nowDate = date.year+"-" + date.month+"-" + date.day;

        // Today's day as two digits, so that 5 becomes "05" and 12 stays "12"; this matches the
        // "dd" form used for each cell.
        String data = date.day+"";
        if (data.length()==1){
            data = "0"+data;
        }

        // The reference date given to getWeekDayList is the day number minus one, in the same year
        // and month; which week comes back is decided by GetWeek.
        int cDate = date.day-1;

        mWeekList  = GetWeek.getWeekDayList(date.year+"-"+date.month+"-"+cDate, "yyyy-MM-dd");

        // Index i fills cell i+1. A cell whose "dd" value equals today's day gets the gradient,
        // white text and the text 今 in place of its number.
        for (int i = 0; i < mWeekList.size(); i++) {
            String d = GetWeek.formatDate(mWeekList.get(i),"dd");
            if (i==0){
                if (data.equals(d)){
                    tv_data1.setBackgroundResource(R.drawable.shape_gradient_blue_next);
                    tv_data1.setTextColor(Color.WHITE);
                    tv_data1.setText("今");
                }else {
                    tv_data1.setText(d);
                }
            }else if (i==1){
                if (data.equals(d)){
                    tv_data2.setBackgroundResource(R.drawable.shape_gradient_blue_next);
                    tv_data2.setTextColor(Color.WHITE);
                    tv_data2.setText("今");
                }else {
                    tv_data2.setText(d);
                }
            }else if (i==2){
                if (data.equals(d)){
                    tv_data3.setBackgroundResource(R.drawable.shape_gradient_blue_next);
                    tv_data3.setTextColor(Color.WHITE);
                    tv_data3.setText("今");
                }else {
                    tv_data3.setText(d);
                }
            }else if (i==3){
                if (data.equals(d)){
                    tv_data4.setBackgroundResource(R.drawable.shape_gradient_blue_next);
                    tv_data4.setTextColor(Color.WHITE);
                    tv_data4.setText("今");
                }else {
                    tv_data4.setText(d);
                }
            }else if (i==4){
                if (data.equals(d)){
                    tv_data5.setBackgroundResource(R.drawable.shape_gradient_blue_next);
                    tv_data5.setTextColor(Color.WHITE);
                    tv_data5.setText("今");
                }else {
                    tv_data5.setText(d);
                }
            }else if (i==5){
                if (data.equals(d)){
                    tv_data6.setBackgroundResource(R.drawable.shape_gradient_blue_next);
                    tv_data6.setTextColor(Color.WHITE);
                    tv_data6.setText("今");
                }else {
                    tv_data6.setText(d);
                }
            }else {
                if (data.equals(d)){
                    tv_data7.setBackgroundResource(R.drawable.shape_gradient_blue_next);
                    tv_data7.setTextColor(Color.WHITE);
                    tv_data7.setText("今");
                }else {
                    tv_data7.setText(d);
                }
            }
        }
    }


    /**
     * Posts the day request, then reads status from the body: 0 fills the cards, any other status
     * shows the server message, and 2 also logs the user out.
     */
    private void initMyClass(){

        // nowDate is appended to the path unchanged, so its format is what the server receives.
        // The request is tagged with this fragment so OkGo can cancel it by tag.
        PostRequest<String> request = OkGo.<String>post("https://api.example/User-Server/queryDayMyCurr/" + nowDate)
                .tag(this);
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                int status =jsonObject.getIntValue("status");
                // A status of 0 means data holds the classes of the day, possibly none.
                if (0 == status) {
                    JSONArray array = jsonObject.getJSONArray("data");

                    // A missing or empty array hides every card and shows a count of 0 without
                    // touching the slot ids.
                    if (array==null||array.size()==0){
                        goneView();
                        tv_rl.setText("今日共0节直播课");
                        return;
                    }
                    // Hides all four slots before filling, so that cards of the previous day do
                    // not stay when fewer classes come back. For example, after a day with three
                    // classes, a day with one leaves only slot 1 visible.
                    goneView();
                    Gson gson = new Gson();
                    // The fastjson array is turned back into text and parsed with Gson, so that
                    // Gson can map each element to ClassesDataBean.
                    JsonArray asJsonArray = new JsonParser().parse(array.toString()).getAsJsonArray();
                    if (asJsonArray!=null&&asJsonArray.size()!=0){
                        // The count uses every returned class; six classes give 今日共6节直播课 even
                        // though only four slots exist.
                        tv_rl.setText("今日共"+asJsonArray.size()+"节直播课");
                    }else {
                        tv_rl.setText("今日共0节直播课");
                    }
                    // Each index goes to initMyView, which fills slots for indices 0 to 3 and does
                    // nothing for higher ones.
                    for (int i = 0; i < asJsonArray.size(); i++) {
                        initMyView(gson,asJsonArray,i);
                    }
                } else {
                    // Status 2 clears the app flag, starts LoginActivity and posts LogoutEvent;
                    // the message toast and goneView below still run afterwards.
                    if (2==jsonObject.getIntValue("status")){
                        PreferenceUtils.setAppFlag(false);
                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                        // The flag starts the login activity in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                    // The toast appears only when the body has a msg field, whatever the non-zero
                    // status.
                    if (jsonObject.getString("msg")!=null){
                        RxToast.error(jsonObject.getString("msg"));
                    }
                    // Hides the cards on any failure, so the previous day's classes are not shown
                    // for the new date.
                    goneView();
                }
            }
        });
    }

    /**
     * Maps element pos to ClassesDataBean and fills slot pos+1; each branch is skipped when its
     * container field is null.
     */
    private void initMyView(Gson gson,JsonArray jsonArray,int pos){
        ClassesDataBean bean = gson.fromJson(jsonArray.get(pos),ClassesDataBean.class);
        if (pos == 0){
            if (cl1!=null){
                // The bean id must be a decimal integer string; Integer.parseInt throws
                // NumberFormatException otherwise, before the slot is made visible.
                classId1 = Integer.parseInt(bean.getId());
                cl1.setVisibility(View.VISIBLE);
                tv1_name.setText(bean.getCourseName());
                String time = bean.getCurriculumStart();

                // An empty start time hides the time view while keeping its space. A value longer
                // than 16 characters is cut to characters 10 to 15, so a 19-character "yyyy-MM-dd
                // HH:mm:ss" string gives " HH:mm" with its leading space. A value of 16 characters
                // or fewer is shown whole.
                if (TextUtils.isEmpty(time)){
                    tv1_time.setVisibility(View.INVISIBLE);
                }else {
                    tv1_time.setVisibility(View.VISIBLE);
                    if (time.length()>16){
                        time = bean.getCurriculumStart().substring(10,16);
                    }
                }
                // Types "0" and "2" use the rili02 icon with grey text on a light card; "0" shows
                // 未开始/待开课 and "2" shows 已结束/回放生成中. Type "3" uses rili01 with grey text and shows
                // 已结束/看回放. Type "4" uses white text on a coloured card and shows 即将开课/去上课. Any
                // other type, null included, shows 开课中/去上课 in the same coloured style.
                if ("0".equals(bean.getType())){
                    iv1.setImageResource(R.drawable.study_btn_rili02);
                    tv1_time.setTextColor(Color.parseColor("#666666"));
                    tv1_time.setText(time+" ");
                    cv_1.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv1_type.setTextColor(Color.parseColor("#666666"));
                    tv1_type.setText("未开始");
                    tv1.setText("待开课");
                }else if ("2".equals(bean.getType())){
                    iv1.setImageResource(R.drawable.study_btn_rili02);
                    tv1_time.setTextColor(Color.parseColor("#666666"));
                    tv1_time.setText(time+" ");
                    cv_1.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv1_type.setTextColor(Color.parseColor("#666666"));
                    tv1_type.setText("已结束");
                    tv1.setText("回放生成中");
                }else if ("3".equals(bean.getType())){
                    iv1.setImageResource(R.drawable.study_btn_rili01);
                    tv1_time.setTextColor(Color.parseColor("#666666"));
                    tv1_time.setText(time+" ");
                    cv_1.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv1_type.setTextColor(Color.parseColor("#666666"));
                    tv1_type.setText("已结束");
                    tv1.setText("看回放");
                }else if ("4".equals(bean.getType())){
                    iv1.setImageResource(R.drawable.study_btn_rili01);
                    tv1_time.setTextColor(Color.WHITE);
                    tv1_time.setText(time+" ");
                    cv_1.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv1_type.setTextColor(Color.WHITE);
                    tv1_type.setText("即将开课");
                    tv1.setText("去上课");
                }else {
                    iv1.setImageResource(R.drawable.study_btn_rili01);
                    tv1_time.setTextColor(Color.WHITE);
                    tv1_time.setText(time+" ");
                    cv_1.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv1_type.setTextColor(Color.WHITE);
                    tv1_type.setText("开课中");
                    tv1.setText("去上课");
                }
            }
        }else if (pos == 1){
            // Second slot, filled exactly like slot 1 but from its own views and into classId2.
            if (cl2!=null){
                classId2 = Integer.parseInt(bean.getId());
                cl2.setVisibility(View.VISIBLE);
                tv2_name.setText(bean.getCourseName());
                String time = bean.getCurriculumStart();
                if (TextUtils.isEmpty(time)){
                    tv2_time.setVisibility(View.INVISIBLE);
                }else {
                    tv2_time.setVisibility(View.VISIBLE);
                    if (time.length()>16){
                        time = bean.getCurriculumStart().substring(10,16);
                    }
                }

                if ("0".equals(bean.getType())){
                    iv2.setImageResource(R.drawable.study_btn_rili02);
                    tv2_time.setTextColor(Color.parseColor("#666666"));
                    tv2_time.setText(time+" ");
                    cv_2.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv2_type.setTextColor(Color.parseColor("#666666"));
                    tv2_type.setText("未开始");
                    tv2.setText("待开课");
                }else if ("2".equals(bean.getType())){
                    iv2.setImageResource(R.drawable.study_btn_rili02);
                    tv2_time.setTextColor(Color.parseColor("#666666"));
                    tv2_time.setText(time+" ");
                    cv_2.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv2_type.setTextColor(Color.parseColor("#666666"));
                    tv2_type.setText("已结束");
                    tv2.setText("回放生成中");
                }else if ("3".equals(bean.getType())){
                    iv2.setImageResource(R.drawable.study_btn_rili01);
                    tv2_time.setTextColor(Color.parseColor("#666666"));
                    tv2_time.setText(time+" ");
                    cv_2.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv2_type.setTextColor(Color.parseColor("#666666"));
                    tv2_type.setText("已结束");
                    tv2.setText("看回放");
                }else if ("4".equals(bean.getType())){
                    iv2.setImageResource(R.drawable.study_btn_rili01);
                    tv2_time.setTextColor(Color.WHITE);
                    tv2_time.setText(time+" ");
                    cv_2.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv2_type.setTextColor(Color.WHITE);
                    tv2_type.setText("即将开课");
                    tv2.setText("去上课");
                }else {
                    iv2.setImageResource(R.drawable.study_btn_rili01);
                    tv2_time.setTextColor(Color.WHITE);
                    tv2_time.setText(time+" ");
                    cv_2.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv2_type.setTextColor(Color.WHITE);
                    tv2_type.setText("开课中");
                    tv2.setText("去上课");
                }
            }
        }else if (pos == 2){
            // Third slot, filled like slot 1 into classId3.
            if (cl3!=null){
                classId3 = Integer.parseInt(bean.getId());
                cl3.setVisibility(View.VISIBLE);
                tv3_name.setText(bean.getCourseName());
                String time = bean.getCurriculumStart();
                if (TextUtils.isEmpty(time)){
                    tv3_time.setVisibility(View.INVISIBLE);
                }else {
                    tv3_time.setVisibility(View.VISIBLE);
                    if (time.length()>16){
                        time = bean.getCurriculumStart().substring(10,16);
                    }
                }

                if ("0".equals(bean.getType())){
                    iv3.setImageResource(R.drawable.study_btn_rili02);
                    tv3_time.setTextColor(Color.parseColor("#666666"));
                    tv3_time.setText(time+" ");
                    cv_3.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv3_type.setTextColor(Color.parseColor("#666666"));
                    tv3_type.setText("未开始");
                    tv3.setText("待开课");
                }else if ("2".equals(bean.getType())){
                    iv3.setImageResource(R.drawable.study_btn_rili02);
                    tv3_time.setTextColor(Color.parseColor("#666666"));
                    tv3_time.setText(time+" ");
                    cv_3.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv3_type.setTextColor(Color.parseColor("#666666"));
                    tv3_type.setText("已结束");
                    tv3.setText("回放生成中");
                }else if ("3".equals(bean.getType())){
                    iv3.setImageResource(R.drawable.study_btn_rili01);
                    tv3_time.setTextColor(Color.parseColor("#666666"));
                    tv3_time.setText(time+" ");
                    cv_3.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv3_type.setTextColor(Color.parseColor("#666666"));
                    tv3_type.setText("已结束");
                    tv3.setText("看回放");
                }else if ("4".equals(bean.getType())){
                    iv3.setImageResource(R.drawable.study_btn_rili01);
                    tv3_time.setTextColor(Color.WHITE);
                    tv3_time.setText(time+" ");
                    cv_3.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv3_type.setTextColor(Color.WHITE);
                    tv3_type.setText("即将开课");
                    tv3.setText("去上课");
                }else {
                    iv3.setImageResource(R.drawable.study_btn_rili01);
                    tv3_time.setTextColor(Color.WHITE);
                    tv3_time.setText(time+" ");
                    cv_3.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv3_type.setTextColor(Color.WHITE);
                    tv3_type.setText("开课中");
                    tv3.setText("去上课");
                }
            }
        }else if (pos == 3){
            // Fourth and last slot; a fifth class or any later one is never shown.
            if (cl4!=null){
                classId4 = Integer.parseInt(bean.getId());
                cl4.setVisibility(View.VISIBLE);
                tv4_name.setText(bean.getCourseName());
                String time = bean.getCurriculumStart();
                if (TextUtils.isEmpty(time)){
                    tv4_time.setVisibility(View.INVISIBLE);
                }else {
                    tv4_time.setVisibility(View.VISIBLE);
                    if (time.length()>16){
                        time = bean.getCurriculumStart().substring(10,16);
                    }
                }

                if ("0".equals(bean.getType())){
                    iv4.setImageResource(R.drawable.study_btn_rili02);
                    tv4_time.setTextColor(Color.parseColor("#666666"));
                    tv4_time.setText(time+" ");
                    cv_4.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv4_type.setTextColor(Color.parseColor("#666666"));
                    tv4_type.setText("未开始");
                    tv4.setText("待开课");
                }else if ("2".equals(bean.getType())){
                    iv4.setImageResource(R.drawable.study_btn_rili02);
                    tv4_time.setTextColor(Color.parseColor("#666666"));
                    tv4_time.setText(time+" ");
                    cv_4.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv4_type.setTextColor(Color.parseColor("#666666"));
                    tv4_type.setText("已结束");
                    tv4.setText("回放生成中");
                }else if ("3".equals(bean.getType())){
                    iv4.setImageResource(R.drawable.study_btn_rili01);
                    tv4_time.setTextColor(Color.parseColor("#666666"));
                    tv4_time.setText(time+" ");
                    cv_4.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                    tv4_type.setTextColor(Color.parseColor("#666666"));
                    tv4_type.setText("已结束");
                    tv4.setText("看回放");
                }else if ("4".equals(bean.getType())){
                    iv4.setImageResource(R.drawable.study_btn_rili01);
                    tv4_time.setTextColor(Color.WHITE);
                    tv4_time.setText(time+" ");
                    cv_4.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv4_type.setTextColor(Color.WHITE);
                    tv4_type.setText("即将开课");
                    tv4.setText("去上课");
                }else {
                    iv4.setImageResource(R.drawable.study_btn_rili01);
                    tv4_time.setTextColor(Color.WHITE);
                    tv4_time.setText(time+" ");
                    cv_4.setCardBackgroundColor(Color.parseColor("#42C7DB"));
                    tv4_type.setTextColor(Color.WHITE);
                    tv4_type.setText("开课中");
                    tv4.setText("去上课");
                }
            }
        }
    }

    /**
     * Hides all four slots. Only cl1 is null-checked, so the other three must be bound whenever
     * cl1 is.
     */
    private void goneView(){
        if (cl1!=null){
            cl1.setVisibility(View.GONE);
            cl2.setVisibility(View.GONE);
            cl3.setVisibility(View.GONE);
            cl4.setVisibility(View.GONE);
        }
    }
}
