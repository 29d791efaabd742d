/*
 * Shows a per-user table of duration entries for one class over a chosen time range, and lets the
 * user pass that table on to a share or download screen. The range lives in startTime and
 * finishTime as "yyyy-MM-dd HH:mm" strings. It starts as today when the view is set up. It is then
 * replaced either by a preset from an attach list or by two time pickers shown one after the
 * other. Every change of range ends in loadData, which posts the range and classId, turns the JSON
 * reply into a TableViewModel off the main thread, then stores it in items and renders it with
 * initTable. Share and download both hand items and the displayed labels to BxqTjShareFragment.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evrencoskun.tableview.TableView;
import com.gyf.immersionbar.ImmersionBar;
import com.ldf.calendar.model.CalendarDate;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.table.adapter.TableViewAdapter;
import com.telnerel.peiyou.widget.table.adapter.TableViewListener;
import com.telnerel.peiyou.widget.table.adapter.TableViewModel;
import com.telnerel.peiyou.widget.table.model.Cell;
import com.telnerel.peiyou.widget.table.model.ColumnHeader;
import com.telnerel.peiyou.widget.table.model.RowHeader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BxqTjFragment extends BaseFragment {

    @BindView(R.id.table_view)
    TableView mTableView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.tv_xz_time)
    TextView tv_xz_time;

    /**
     * Start and end pickers, kept in fields so the custom layout's buttons can call returnData and
     * dismiss on the same instance that the builder returns.
     */
    private TimePickerView sTime,fTime;
    /**
     * classId comes from the arguments; startTime and finishTime hold the active range at minute
     * precision, and seconds are appended only when the range is sent.
     */
    private String classId,startTime,finishTime;
    /**
     * Last model delivered to onNext; it is null until the first load gets that far, and it is
     * what share and download pass on.
     */
    private TableViewModel items;
    /**
     * Subscription of the newest load; it is disposed when another load subscribes, so an older
     * reply cannot overwrite newer data.
     */
    private Disposable loadDisposable;

    /**
     * Callers must put classId, gradeName and className in args, because initViewAndEvent reads
     * them from getArguments without a null check.
     */
    public static BxqTjFragment newInstance(Bundle args) {
        BxqTjFragment fragment = new BxqTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_tj;
    }

    @Override
    protected void initInject() {

    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        Bundle bundle = new Bundle();
        // items is null before the first successful load, and the bundle then carries null.
        bundle.putSerializable("data", items);
        // The type value, 0 here and 1 in clickDownload, is the only difference between the share
        // and download actions.
        bundle.putInt("type",0);
        bundle.putString("title",tv_title.getText().toString());
        // time1 is the preset or custom label and time2 is the displayed range text, both taken as
        // currently shown.
        bundle.putString("time1",tv_xz.getText().toString());
        bundle.putString("time2",tv_xz_time.getText().toString());
        start(BxqTjShareFragment.newInstance(bundle));
    }

    @OnClick(R.id.tv_download)
    void clickDownload() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", items);
        bundle.putInt("type",1);
        bundle.putString("title",tv_title.getText().toString());
        bundle.putString("time1",tv_xz.getText().toString());
        bundle.putString("time2",tv_xz_time.getText().toString());
        start(BxqTjShareFragment.newInstance(bundle));
    }

    @OnClick(R.id.tv_xz_time)
    void clickXzTime() {
        // endDate keeps the current time of day and takes its date from CalendarDate; the code
        // treats that month as one-based, so one is subtracted for Calendar's zero-based month
        // field.
        CalendarDate date = new CalendarDate();
        Calendar endDate = Calendar.getInstance();
        endDate.set(date.year, date.month - 1, date.day);

        // Only the start is chosen here; its onTimeSelect opens the end picker with that date, so
        // the range changes only after both pickers are confirmed.
        sTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTimeFinish(date);
            }
        }).setLayoutRes(R.layout.pickerview_dur_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView titleView = v.findViewById(R.id.tv_title);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                titleView.setText("选择开始时间");
                final ImageView cancel_iv = v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onTimeSelect with the current wheel values before the
                        // dialog closes; the cancel icon only dismisses, so the range stays
                        // unchanged.
                        sTime.returnData();
                        sTime.dismiss();
                    }
                });
                cancel_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(null, endDate)
                .isCenterLabel(true)
                .build();
        sTime.show();
    }

    /**
     * Opens the end picker for a start that has already been chosen; sdate is captured by the
     * listener and compared when the end is confirmed.
     */
    private void showTimeFinish(Date sdate) {
        CalendarDate date = new CalendarDate();
        Calendar endDate = Calendar.getInstance();
        endDate.set(date.year, date.month - 1, date.day);

        fTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // An end earlier than the start shows a warning and keeps the previous range,
                // although the picker still closes. Equal times are accepted.
                if (sdate.getTime() > date.getTime()) {
                    RxToast.warning("开始时间不可大于结束时间");
                    return;
                }
                // Both ends go through getTime, so a start at 8:05 becomes "... 08:05", the same
                // shape the presets build by hand.
                startTime = getTime(sdate);
                finishTime = getTime(date);
                tv_xz_time.setText(startTime + " 至 " + finishTime);
                // The label switches to the custom text, which share and download later send as
                // time1.
                tv_xz.setText("自定义");
                loadData();
            }
        }).setLayoutRes(R.layout.pickerview_dur_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView titleView = v.findViewById(R.id.tv_title);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                titleView.setText("选择结束时间");
                final ImageView cancel_iv = v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fTime.returnData();
                        fTime.dismiss();
                    }
                });
                cancel_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(null, endDate)
                .isCenterLabel(true)
                .build();
        fTime.show();
    }

    /**
     * Formats in the device's default time zone to minute precision; a new formatter is created on
     * each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    @OnClick(R.id.tv_xz)
    void clickXz() {
        // Presets: position 0 is today, 1 goes through modifyDay(day - 1), 2 through modifyDay(day
        // - 7), and any other position through modifyMonth(-1). Every preset reloads afterwards.
        new XPopup.Builder(_mActivity)
                .hasShadowBg(false)
                .atView(tv_xz)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(new String[]{"今日", "昨日", "近7天", "近30天"},
                        new int[]{}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The chosen preset text becomes the label that share and download
                                // send as time1.
                                tv_xz.setText(text);
                                CalendarDate date = new CalendarDate();
                                if (position == 0) {
                                    // Zero padding is done by hand: a month or day below 10 gets a
                                    // leading 0, so month 3 and day 15 give "-03-15", while month
                                    // 11 and day 4 give "-11-04".
                                    if (date.month < 10) {
                                        if (date.day < 10) {
                                            startTime = date.year + "-0" +
                                                    date.month + "-0" + date.day + " 00:00";
                                            finishTime = date.year + "-0" +
                                                    date.month + "-0" + date.day + " 23:59";
                                        } else {
                                            startTime = date.year + "-0" +
                                                    date.month + "-" + date.day + " 00:00";
                                            finishTime = date.year + "-0" +
                                                    date.month + "-" + date.day + " 23:59";
                                        }
                                    } else {
                                        if (date.day < 10) {
                                            startTime = date.year + "-" +
                                                    date.month + "-0" + date.day + " 00:00";
                                            finishTime = date.year + "-" +
                                                    date.month + "-0" + date.day + " 23:59";
                                        } else {
                                            startTime = date.year + "-" +
                                                    date.month + "-" + date.day + " 00:00";
                                            finishTime = date.year + "-" +
                                                    date.month + "-" + date.day + " 23:59";
                                        }
                                    }
                                    tv_xz_time.setText(startTime + " 至 " + finishTime);
                                } else if (position == 1) {
                                    // modifyDate receives today's day minus one, or minus seven
                                    // below; modifyDay decides which date results.
                                    int day = date.day - 1;
                                    modifyDate(date, day, 0);
                                } else if (position == 2) {
                                    int day = date.day - 7;
                                    modifyDate(date, day, 0);
                                } else {
                                    modifyDate(date, -1, 1);
                                }
                                loadData();
                            }
                        })
                .show();
    }

    /**
     * Sets startTime to 00:00 on the date that modifyDay(num) returns when type is 0, or that
     * modifyMonth(num) returns otherwise. It sets finishTime to 23:59 on date itself and shows the
     * range. It does not load; the caller does that.
     */
    private void modifyDate(CalendarDate date, int num, int type) {
        CalendarDate calendarDate;
        if (type == 0) {
            calendarDate = date.modifyDay(num);
        } else {
            calendarDate = date.modifyMonth(num);
        }
        // Same hand padding as the presets, so month 9 and day 30 give "-09-30 00:00".
        if (calendarDate.month < 10) {
            if (calendarDate.day < 10) {
                startTime = calendarDate.year + "-0" +
                        calendarDate.month + "-0" + calendarDate.day + " 00:00";
            } else {
                startTime = calendarDate.year + "-0" +
                        calendarDate.month + "-" + calendarDate.day + " 00:00";
            }
        } else {
            if (calendarDate.day < 10) {
                startTime = calendarDate.year + "-" +
                        calendarDate.month + "-0" + calendarDate.day + " 00:00";
            } else {
                startTime = calendarDate.year + "-" +
                        calendarDate.month + "-" + calendarDate.day + " 00:00";
            }
        }
        // The end uses the unmodified date, so every preset range closes at 23:59 today.
        if (date.month < 10) {
            if (date.day < 10) {
                finishTime = date.year + "-0" +
                        date.month + "-0" + date.day + " 23:59";
            } else {
                finishTime = date.year + "-0" +
                        date.month + "-" + date.day + " 23:59";
            }
        } else {
            if (date.day < 10) {
                finishTime = date.year + "-" +
                        date.month + "-0" + date.day + " 23:59";
            } else {
                finishTime = date.year + "-" +
                        date.month + "-" + date.day + " 23:59";
            }
        }
        tv_xz_time.setText(startTime + " 至 " + finishTime);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        // Dark status bar text for the light page header.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // getArguments must be non-null here; see newInstance.
        classId = getArguments().getString("classId");
        String gradeName = getArguments().getString("gradeName");
        String className = getArguments().getString("className");
        // The title joins the grade and class names with the heading text, and the embedded
        // newline puts the unit on a second line.
        tv_title.setText(gradeName + className + "听课统计\n单位:分钟");
        // Default range is today from 00:00 to 23:59, padded the same way as the presets, so a
        // first load happens without any user choice.
        CalendarDate date = new CalendarDate();
        if (date.month < 10) {
            if (date.day < 10) {
                startTime = date.year + "-0" +
                        date.month + "-0" + date.day + " 00:00";
                finishTime = date.year + "-0" +
                        date.month + "-0" + date.day + " 23:59";
            } else {
                startTime = date.year + "-0" +
                        date.month + "-" + date.day + " 00:00";
                finishTime = date.year + "-0" +
                        date.month + "-" + date.day + " 23:59";
            }
        } else {
            if (date.day < 10) {
                startTime = date.year + "-" +
                        date.month + "-0" + date.day + " 00:00";
                finishTime = date.year + "-" +
                        date.month + "-0" + date.day + " 23:59";
            } else {
                startTime = date.year + "-" +
                        date.month + "-" + date.day + " 00:00";
                finishTime = date.year + "-" +
                        date.month + "-" + date.day + " 23:59";
            }
        }
        tv_xz_time.setText(startTime + " 至 " + finishTime);
        loadData();
    }

    /**
     * Wraps one OkGo POST in an Observable. The callback pushes the raw body into the stream, map
     * builds the TableViewModel on the io scheduler, and the observer stores and renders it on the
     * main thread.
     */
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("classId", classId);
                // The server receives seconds as well, so "... 23:59" is sent as "... 23:59:00".
                jsonObject.put("startTime", startTime + ":00");
                jsonObject.put("finishTime", finishTime + ":00");
                OkGo.<String>post("https://curriculum.example/classRing/getClassRingUserCurrStatistics")
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // An empty body only hides the loading indicator; nothing is
                                // emitted, so the table keeps its previous content.
                                if (RxDataTool.isNullString(response.body())) {
                                    hidLoading(100L);
                                    return;
                                }
                                JSONObject jo = JSON.parseObject(response.body());
                                // Status 0 forwards the raw body to map. Any other status shows
                                // the server's msg, or a fallback toast when msg is absent, and
                                // hides loading without emitting.
                                if (jo.getIntValue("status") == 0) {
                                    e.onNext(response.body());
                                } else {
                                    if (jo.getString("msg") != null) {
                                        RxToast.error(jo.getString("msg"));
                                    } else {
                                        RxToast.error("请求失败，请稍后重试");
                                    }
                                    hidLoading(100L);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                Throwable t = response.getException();
                                // tryOnError reaches the observer's onError only if the chain has
                                // not been disposed. A null exception is replaced, so onError
                                // always receives a Throwable.
                                e.tryOnError(t != null ? t : new Exception("request failed"));
                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, TableViewModel>() {
                    @Override
                    public TableViewModel apply(String result) throws Exception {
                        // Each element of data adds a RowHeader of userId and userName. When it
                        // also has a durationList, it adds one row of Cells built from the
                        // key/value pairs in list order.
                        List<ColumnHeader> mColumnHeaderModelList = new ArrayList<>();
                        List<RowHeader> mRowHeaderList = new ArrayList<>();
                        List<List<Cell>> mCellList = new ArrayList<>();
                        // A fresh model is built here and stored on the main thread, so share and
                        // download only see a finished model.
                        TableViewModel items = new TableViewModel();
                        if (RxDataTool.isNullString(result))
                            return items;
                        JSONObject jo = JSON.parseObject(result);
                        if (jo.getIntValue("status") != 0) {
                            if (jo.getString("msg") != null) {
                                RxToast.error(jo.getString("msg"));
                            } else {
                                RxToast.error("请求失败，请稍后重试");
                            }
                            return items;
                        }
                        if (jo != null) {
                            JSONArray dataArr = jo.getJSONArray("data");
                            if (dataArr != null) {
                                int userL = dataArr.size();
                                for (int m = 0; m < userL; m++) {
                                    JSONObject userO = dataArr.getJSONObject(m);
                                    String userId = userO.getString("userId");
                                    String name = userO.getString("userName");
                                    mRowHeaderList.add(new RowHeader(userId, name));
                                    JSONArray totalArr = userO.getJSONArray("durationList");
                                    if (totalArr != null) {
                                        List<Cell> cells = new ArrayList<>();
                                        int funL = totalArr.size();
                                        for (int i = 0; i < funL; i++) {
                                            JSONObject totalO = totalArr.getJSONObject(i);
                                            String key = totalO.getString("key");
                                            String value = totalO.getString("value");
                                            cells.add(new Cell(key, value));
                                            // column headers are taken from the first user's entries
                                            if (m == 0) {
                                                // Column ids are the entry index as a string, so the
                                                // third entry gets id "2" with its key as the label.
                                                mColumnHeaderModelList.add(
                                                        new ColumnHeader("" + i, key));
                                            }
                                        }
                                        mCellList.add(cells);
                                    }
                                }
                                items.setRowHeaderList(mRowHeaderList);
                                items.setColumnHeaderList(mColumnHeaderModelList);
                                // When data is absent the model is returned with none of these
                                // lists set.
                                items.setList(mCellList);
                            }
                        }
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TableViewModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous subscription drops its pending reply; the new one
                        // is also handed to addDisposable.
                        if (loadDisposable != null) loadDisposable.dispose();
                        loadDisposable = d;
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(TableViewModel newData) {
                        items = newData;
                        initTable(newData);
                        // The source never signals completion, so onComplete is called here to
                        // show the success message and then hide the indicator.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parse failures land here; the indicator is hidden and the
                        // table keeps its previous content.
                        hidLoading(100L);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        showLoading("加载成功！");
                        hidLoading(200L);
                    }
                });
    }

    /**
     * Creates and attaches a new adapter for each load, then fills it with the model's column
     * headers, row headers and cells.
     */
    private void initTable(TableViewModel items) {
        TableViewAdapter adapter = new TableViewAdapter(items);
        mTableView.setAdapter(adapter);
        mTableView.setTableViewListener(new TableViewListener(mTableView));
        adapter.setAllItems(items.getColumnHeaderList(), items.getRowHeaderList(), items.getCellList());
    }

    @Override
    public void onDestroyView() {
        // Cancels OkGo requests tagged with this fragment before the view is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
