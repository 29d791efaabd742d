/*
 * Shows a month calendar above a list of the user's classes for the chosen day, and can overlay
 * one class's detail fragment. initViewAndEvent sets up the list, then the current date, the
 * calendar pager and the month arrows, and loads data last, so currentDate exists before getData
 * reads it. Tapping a day makes it currentDate, relabels the side months and posts a new request;
 * only the newest response fills the list. A back press first closes the overlaid fragment, and a
 * logout event clears the push alias and closes the screen.
 */
package com.telnerel.peiyou.ui.classes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.base.IBaseActivity;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.classes.ClassesDataBean;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.classes.viewbinder.ClassMyViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.CustomDayView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassDetailActivity extends BaseActivity implements IBaseActivity {


    /**
     * Built in initCalendarView with onSelectDateListener, so initListener must run first;
     * initMonthPager installs it, and onPageSelected reads its pages.
     */
    private CalendarViewAdapter calendarAdapter;
    @BindView(R.id.curr_month)
    TextView tvMonth;

    /**
     * Shows the previous month's number and, when tapped, moves the pager one page back.
     */
    @BindView(R.id.next_month)
    TextView tvMonth2;


    /**
     * Shows the next month's number and, when tapped, moves the pager one page forward.
     */
    @BindView(R.id.last_month)
    TextView tvMonth3;
    private Context context;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * The date that the list and the month labels follow; set at start, by a day tap or by a page
     * change, and read by getData.
     */
    private CalendarDate currentDate;
    private OnSelectDateListener onSelectDateListener;
    @BindView(R.id.content)
    CoordinatorLayout content;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView rvToDoList;
    private CommonAdapter mAdapter;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;
    @BindView(R.id.contain)
    FrameLayout contain;
    private ClassDetailFragment fragment;
    /**
     * Raised by every getData call. A response whose captured value no longer matches is dropped,
     * so a slower reply to an older request cannot overwrite a newer list.
     */
    private int dataRequestSeq;

    @Override
    public void initInject() {
        // Runs dependency injection for this activity through the app's activity component.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        ImmersionBar.with(this).titleBar(toolbar).init();
        EventBus.getDefault().register(this);
        context = this;
        monthPager.setViewHeight(Utils.dpi2px(this, 270));
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(this, 2);
        // Each item spans both of the grid's two columns, so the list lays out one card per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 2;
            }
        });
        rvToDoList.setLayoutManager(manager);
        mAdapter = new CommonAdapter();
        mAdapter.register(ClassesDataBean.class, new ClassMyViewBinder(this));
        rvToDoList.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvToDoList.getItemAnimator())
                .setSupportsChangeAnimations(false);
        initCurrentDate();
        initCalendarView();
        initToolbarClickListener();
        getData();
    }

    /*用POST方法访问API，以json格式返回数据*/
    private void getData() {


        // Joins year, month and day with dashes and no zero padding, e.g. month 3 and day 5 end in
        // "-3-5", and appends the result to the request path.
        String time = currentDate.year + "-" + currentDate.month + "-" + currentDate.day;
        final int requestSeq = ++dataRequestSeq;
        OkGo.<DataListResponse<ClassesDataBean>>post("https://user.example/User-Server/queryDayMyCurr/" + time)
                .tag(this)
                .execute(new GsonCallback<DataListResponse<ClassesDataBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassesDataBean>> response) {
                        // Only the most recent request may update the list.
                        if (requestSeq != dataRequestSeq) {
                            return;
                        }
                        // If the body or its data is null, nothing changes and the list keeps its
                        // previous items.
                        if (response.body() != null && response.body().getData() != null) {

                            List<ClassesDataBean> data = response.body().getData();
                            // A day with no classes clears the list and shows the no-class picture
                            // and message at full width in place of rows.
                            if (data == null || data.size() == 0) {
                                Items items = new Items();
                                mAdapter.setItems(items);
                                mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_class, ViewGroup.LayoutParams.MATCH_PARENT);
                                mAdapter.showLoadFailed();

                                return;
                            }

                            Items items = new Items();
                            items.addAll(data);
                            mAdapter.setItems(items);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Refreshes the pager only the first time the window gains focus; initiated then stays
        // true for the life of the activity.
        if (hasFocus && !initiated) {
            refreshMonthPager();
            initiated = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initToolbarClickListener() {

        tvMonth3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });

        tvMonth2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        finish();
    }


    private void initCurrentDate() {
        currentDate = new CalendarDate();
        tvMonth.setText(currentDate.getMonth() + "月");
        java.util.Calendar lastCalendar = java.util.Calendar.getInstance();
        java.util.Calendar nextCalendar = java.util.Calendar.getInstance();
        // The day is set to 1 so that adding or removing a month never spills over, as it would
        // from day 31 into a shorter month. java.util.Calendar counts months from 0, so passing
        // the 1-based month shown in the label lands one month ahead. One step back returns to the
        // shown month and one step forward goes past it. Date.getMonth reads these 0-based, which
        // in 1-based terms are the previous and next month. For month 3, set lands on April, minus
        // one is March, and getMonth gives 2, shown as 2月.
        lastCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);//要转换的时间
        lastCalendar.add(java.util.Calendar.MONTH, -1);
        Date lastDate = lastCalendar.getTime();
        nextCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);
        nextCalendar.add(java.util.Calendar.MONTH, 1);
        Date nextDate = nextCalendar.getTime();
        int lastMonth = lastDate.getMonth();
        int nextMonth = nextDate.getMonth();
        // A 0 here means December: for month 1 the step back lands on January, index 0, which is
        // shown as 12.
        if (lastMonth == 0) {
            lastMonth = 12;
        }
        // For month 11 the step forward lands on January of the next year, giving 0, which is
        // shown as 12.
        if (nextMonth == 0) {
            nextMonth = 12;
        }
        tvMonth2.setText(lastMonth + "月");
        tvMonth3.setText(nextMonth + "月");
    }

    private void initMarkData() {

    }

    /**
     * initListener runs first because the adapter is built with onSelectDateListener, and
     * initMonthPager runs last because it installs calendarAdapter.
     */
    private void initCalendarView() {
        initListener();
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                context, onSelectDateListener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Monday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // Switching between month and week layout scrolls the list back to its top.
                rvToDoList.scrollToPosition(0);
            }
        });
        initMarkData();
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Tapping a day is the only path here that reloads the list.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }
        };

    }

    private boolean initiated = false;

    /**
     * Applies the same month-label computation as initCurrentDate to the tapped date, then reloads
     * the list for that day.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        tvMonth.setText(currentDate.getMonth() + "月");
        java.util.Calendar lastCalendar = java.util.Calendar.getInstance();
        java.util.Calendar nextCalendar = java.util.Calendar.getInstance();
        lastCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);//要转换的时间
        lastCalendar.add(java.util.Calendar.MONTH, -1);
        Date lastDate = lastCalendar.getTime();
        nextCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);
        nextCalendar.add(java.util.Calendar.MONTH, 1);
        Date nextDate = nextCalendar.getTime();
        int lastMonth = lastDate.getMonth();
        int nextMonth = nextDate.getMonth();
        if (lastMonth == 0) {
            lastMonth = 12;
        }
        if (nextMonth == 0) {
            nextMonth = 12;
        }
        tvMonth2.setText(lastMonth + "月");
        tvMonth3.setText(nextMonth + "月");

        getData();
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades each page by its distance from the center: position 0 gives alpha 1, 0.5
                // gives about 0.71, and 1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter's page list is reused in a cycle, so the position is taken modulo
                // its size; e.g. position 7 with 3 pagers reads index 1.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size())
                            .getSeedDate();
                    // A swipe moves currentDate to the page's seed date and relabels the months
                    // but does not call getData, so the list still shows the last loaded day.
                    currentDate = date;
                    tvMonth.setText(date.getMonth() + "月");
                    java.util.Calendar lastCalendar = java.util.Calendar.getInstance();
                    java.util.Calendar nextCalendar = java.util.Calendar.getInstance();
                    lastCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);//要转换的时间
                    lastCalendar.add(java.util.Calendar.MONTH, -1);
                    Date lastDate = lastCalendar.getTime();
                    nextCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);
                    nextCalendar.add(java.util.Calendar.MONTH, 1);
                    Date nextDate = nextCalendar.getTime();
                    int lastMonth = lastDate.getMonth();
                    int nextMonth = nextDate.getMonth();
                    if (lastMonth == 0) {
                        lastMonth = 12;
                    }
                    if (nextMonth == 0) {
                        nextMonth = 12;
                    }
                    tvMonth2.setText(lastMonth + "月");
                    tvMonth3.setText(nextMonth + "月");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        // Resets the adapter to today and labels the center with today's month; the side labels
        // come from currentDate, computed as in initCurrentDate.
        calendarAdapter.notifyDataChanged(today);
        tvMonth.setText(today.getMonth() + "月");
        java.util.Calendar lastCalendar = java.util.Calendar.getInstance();
        java.util.Calendar nextCalendar = java.util.Calendar.getInstance();
        lastCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);//要转换的时间
        lastCalendar.add(java.util.Calendar.MONTH, -1);
        Date lastDate = lastCalendar.getTime();
        nextCalendar.set(currentDate.getYear(), currentDate.getMonth(), 1);
        nextCalendar.add(java.util.Calendar.MONTH, 1);
        Date nextDate = nextCalendar.getTime();
        int lastMonth = lastDate.getMonth();
        int nextMonth = nextDate.getMonth();
        if (lastMonth == 0) {
            lastMonth = 12;
        }
        if (nextMonth == 0) {
            nextMonth = 12;
        }
        tvMonth2.setText(lastMonth + "月");
        tvMonth3.setText(nextMonth + "月");
    }

    //加载根
    public void loaRoot(String courseId){
        // courseId must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise. The fragment is stored so a back press can close it.
        fragment = ClassDetailFragment.newInstance(Integer.parseInt(courseId),1);
        contain.setVisibility(View.VISIBLE);
        loadRootFragment(R.id.contain,fragment);
    }

    public void hidView(){
        // The null check lets this run even when contain holds no bound view.
        if(contain!=null){
            contain.removeAllViews();
            contain.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent logoutEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, and clears and deletes the push
        // alias before finishing.
        JPushInterface.setAlias(this.getApplicationContext(), 0, "");
        JPushInterface.deleteAlias(this.getApplicationContext(), 0);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void onBackPressedSupport() {
        // While a detail fragment is open, back pops it, forgets it and hides the container
        // instead of leaving the screen.
        if (fragment!= null) {
            fragment.pop();
            fragment = null;
            hidView();
        }else{
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with register in initViewAndEvent, so the bus no longer holds this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
