/*
 * Shows one class's detail screen: a collapsing header with class facts and teacher avatars, and a
 * paged list of issued items below it. The list is shown as a teacher view when the "sfType"
 * argument is "1" and as a student view otherwise. loadData posts the class id and page to one of
 * two endpoints and parses the reply on an io thread into list items. While parsing it stores
 * detailJson, bjName and isHasNextPage in fields; on the main thread initDetail fills the header
 * and the adapter is replaced or extended. currentIndex is the shared page counter: refresh sets
 * it to 1, load-more increments it, and loadFailed rolls it back. The menu opens edit, cover and
 * dissolve flows, whose results return through onFragmentResult.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqFbBean;
import com.telnerel.peiyou.ui.smoment.bean.BxqSFbBean;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyjdBean;
import com.telnerel.peiyou.ui.smoment.pop.BxqBjCaoZuoPopup;
import com.telnerel.peiyou.ui.smoment.viewbinder.BjDecoration;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqBjFbViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqSBjFbViewBinder;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqSZyjdViewBinder;
import com.telnerel.peiyou.util.IBxqBjClick;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;

public class BxqBjDetailFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * First of three avatar slots that initDetail fills, in order, from the comma-separated
     * teacherImgs value.
     */
    @BindView(R.id.iv_t1)
    CircleImageView iv_t1;

    @BindView(R.id.iv_t2)
    CircleImageView iv_t2;

    @BindView(R.id.iv_t3)
    CircleImageView iv_t3;

    /**
     * The invitation icon shown in the collapsed toolbar; initRv shows it only once the app bar is
     * at least half collapsed, and both it and iv_yq2 open the share screen.
     */
    @BindView(R.id.iv_yq)
    ImageView iv_yq;

    @BindView(R.id.iv_yq2)
    ImageView iv_yq2;

    /**
     * Summary line built in initDetail and rebuilt in onFragmentResult after the class is edited.
     */
    @BindView(R.id.tv_b_count)
    TextView tv_b_count;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.tv_t_count)
    TextView tv_t_count;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Expanded-header block that initRv fades out as the app bar collapses.
     */
    @BindView(R.id.cl_detail)
    ConstraintLayout cl_detail;
    @BindView(R.id.tv_name)
    TextView tv_name;


    /**
     * Multi-type adapter; initRv registers one binder for each of the three bean types that
     * loadData produces.
     */
    private CommonAdapter mAdapter;

    /**
     * Class id from the "bjId" argument; it is sent as "id" when loading and as "classId" to the
     * dissolve request and the student screen.
     */
    private String bjId;
    /**
     * "1" selects the teacher endpoint and teacher beans; any other value, including null, selects
     * the student ones.
     */
    private String sfType;
    /**
     * Taken from the reply's "name" during parsing and replaced by the edit screen's result, so
     * the header and share screens use the latest name.
     */
    private String bjName;

    /**
     * Copied from issueList.hasNextPage; when a reply has no issueList, the previous page's value
     * is kept.
     */
    private boolean isHasNextPage;
    /**
     * 1-based page number sent as "page"; it also decides whether a reply replaces the list or is
     * appended to it.
     */
    private int currentIndex;

    /**
     * The "data" object of the most recent reply; it stays null until a load succeeds and is
     * replaced on every page, load-more included.
     */
    private JSONObject detailJson;


    /**
     * Callers pass a Bundle that holds at least "bjId" and "sfType", which initViewAndEvent reads.
     */
    public static BxqBjDetailFragment newInstance(Bundle args) {
        BxqBjDetailFragment fragment = new BxqBjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(value = {R.id.iv_yq, R.id.iv_yq2})
    void clickYq() {
        // Reads the serial number from the last loaded detail, so this depends on a load having
        // succeeded.
        String bh = detailJson.getString("serialNumber");
        Bundle bundle = new Bundle();
        bundle.putString("bjName", bjName);
        bundle.putString("bjBh", bh);
        start(BxqShareFragment.newInstance(bundle));
    }

    @OnClick(value = {R.id.iv_t1, R.id.iv_t2, R.id.iv_t3, R.id.iv_t})
    void clickTXl() {

        // The student screen gets the class id, name, serial number and the raw isCreator flag
        // from the last loaded detail.
        String bh = detailJson.getString("serialNumber");
        String isCreate = detailJson.getString("isCreator");
        Bundle bundle = new Bundle();
        bundle.putString("classId", bjId);
        bundle.putString("bjName", bjName);
        bundle.putString("bjBh", bh);
        bundle.putString("isCreate", isCreate);
        start(StudentFragment.newInstance(bundle));
    }

    @OnClick(value = {R.id.iv_more})
    void clickMore() {
        // Menu indexes map as 0 for edit, 1 for cover and 2 for dissolve; request codes 1 and 2
        // are the ones onFragmentResult checks.
        new XPopup.Builder(mContext)
                .asCustom(new BxqBjCaoZuoPopup(mContext, new IBxqBjClick() {
                    @Override
                    public void onClickItem(int index) {
                        if (index == 0) {
                            //编辑班级
                            Bundle bundle = new Bundle();
                            bundle.putString("bjName", bjName);
                            bundle.putString("bjId", bjId);
                            bundle.putString("type", "1");

                            startForResult(CreateBjFragment.newInstance(bundle), 1);
                        } else if (index == 1) {
                            //班级封面
                            startForResult(BxqBjFmFragment.newInstance(bjId), 2);
                        } else if (index == 2) {
                            //解散班级
                            showJiesanDialog();
                        }
                    }
                })).show();
    }


    //解散班级dialog
    private void showJiesanDialog() {
        // Opens the dissolve confirmation; nothing is sent until its delete button is tapped.
        RxDialogSureCancel dialog = new RxDialogSureCancel(mContext);
        dialog.setContent("班级一旦解散将无法恢复！\n请老师仔细确认");
        dialog.getContentView().setGravity(Gravity.CENTER);
        // The labels are assigned crosswise: the cancel view carries the dissolve label and its
        // listener sends the delete request, while the sure view is relabelled to cancel and only
        // dismisses.
        dialog.getCancelView().setText("解散");
        dialog.getSureView().setText("取消");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("classId", bjId);
                // Posts only the class id as JSON; the dialog closes only on status 0, so on
                // another status it stays open behind the error toast.
                OkGo.<String>post("https://api.example/classRing/deleteClassRingClass")
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject resultObject = JSON.parseObject(response.body());
                                if (resultObject.getIntValue("status") == 0) {
                                    dialog.dismiss();
                                    RxToast.success("解散成功");
                                    // Reports RESULT_OK to the opening fragment before popping, so the
                                    // caller can react to the class being gone.
                                    setFragmentResult(RESULT_OK, null);
                                    pop();

                                } else {
                                    // A server message is shown when present; otherwise a generic
                                    // retry message is shown.
                                    if (resultObject.getString("msg") != null) {
                                        RxToast.error(resultObject.getString("msg"));
                                    } else {
                                        RxToast.error("请求失败，请稍后重试");
                                    }
                                }
                            }
                        });

            }
        });

        dialog.show();
    }

    @OnClick(value = {R.id.iv_back})
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        // Asks the application's fragment component to inject this fragment's dependencies.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bxq_detail;
    }

    @Override
    protected void initViewAndEvent() {
        // Dark status-bar icons suit the light toolbar that appears once the header collapses.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Arguments are read before initRv because initRv passes sfType to the teacher binder, and
        // initRv sets currentIndex to 1 before the first loadData.
        sfType = getArguments().getString("sfType");
        bjId = getArguments().getString("bjId");
        initRv();
        loadData();
    }


    public void loadData() {
        // Each call builds a new stream that emits at most one reply body and never completes.
        // Request failures therefore reach loadFailed through the callback, and the Observer's
        // onError sees only exceptions thrown in map.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", bjId);
                // Asks for ten items per page; page 1 is the first page.
                jsonObject.put("page", currentIndex);
                jsonObject.put("limit", 10);

                String url;
                // Teachers ("1") use the class-details endpoint; any other sfType uses the student
                // class-details endpoint.
                if ("1".equals(sfType)) {//老师
                    url = "https://api.example/classRing/getClassDetails";
                } else {
                    url = "https://api.example/classRing/getClassRingStudentClassDetails";
                }

                OkGo.<String>post(url)
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only a non-empty body with status 0 is emitted. Another status
                                // shows a toast and ends the refresh or load-more through
                                // loadFailed instead.
                                if (!RxDataTool.isNullString(response.body())) {
                                    // A blank body skips both the emit and loadFailed, so this
                                    // callback does nothing for it.
                                    JSONObject resultObject = JSON.parseObject(response.body());
                                    if (resultObject.getIntValue("status") == 0) {
                                        // The raw body is emitted rather than the parsed object,
                                        // so map parses it again on the io thread.
                                        emitter.onNext(response.body());
                                    } else {
                                        loadFailed();
                                        if (resultObject.getString("msg") != null) {
                                            RxToast.error(resultObject.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Rolls the page counter back and ends the spinner after the
                                // callback's own error handling.
                                loadFailed();
                            }
                        });
            }
        })
                .observeOn(Schedulers.io())
                .map(new Function<String, Items>() {
                    @Override
                    public Items apply(String s) throws Exception {
                        // Built fresh for each reply; it stays empty when the body, the parsed
                        // object or "data" is missing.
                        Items items = new Items();
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject object = JSON.parseObject(s);
                            if (object != null) {
                                // The header data is refreshed from every page's reply, so a
                                // load-more page also updates the header.
                                detailJson = object.getJSONObject("data");
                                if (detailJson != null) {
                                    bjName = detailJson.getString("name");
                                    String issueNum = detailJson.getString("issueNum");
                                    String submitNum = detailJson.getString("submitNum");
                                    // Only student mode on page 1 puts a BxqZyjdBean summary item
                                    // first, so appended pages never repeat it.
                                    if (!"1".equals(sfType)) {
                                        if (currentIndex == 1) {
                                            //学生
                                            BxqZyjdBean r = new BxqZyjdBean();
                                            r.setClassId(bjId);
                                            r.setIssueNum(issueNum);
                                            r.setSubmitNum(submitNum);
                                            items.add(r);
                                        }
                                    }

                                    JSONObject issueJson = detailJson.getJSONObject("issueList");
                                    if (issueJson != null) {
                                        isHasNextPage = issueJson.getBoolean("hasNextPage");
                                        JSONArray dataArray = issueJson.getJSONArray("list");
                                        if (dataArray != null) {
                                            // One bean is added per list element, in reply order,
                                            // after the summary item when there is one.
                                            int count = dataArray.size();
                                            for (int i = 0; i < count; i++) {
                                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                                String issueId = jsonObject.getString("issueId");
                                                String subjectId = jsonObject.getString("subjectId");
                                                String subjectImg = jsonObject.getString("subjectImg");
                                                String title = jsonObject.getString("title");
                                                String isOff = jsonObject.getString("isOff");
                                                String deadline = jsonObject.getString("deadline");
                                                String isIssueTeacher = jsonObject.getString("isIssueTeacher");
                                                String submitUserNum = jsonObject.getString("submitUserNum");
                                                String notSubmitUserNum = jsonObject.getString("notSubmitUserNum");
                                                String objectiveItemNum = jsonObject.getString("objectiveItemNum");
                                                String correctNum = jsonObject.getString("correctNum");
                                                String remarkNum = jsonObject.getString("remarkNum");

                                                String content = jsonObject.getString("content");
                                                String isSubmit = jsonObject.getString("isSubmit");
                                                String teacherName = jsonObject.getString("teacherName");

                                                // Teacher beans carry the class name and the marking
                                                // counts (objectiveItemNum, correctNum, remarkNum);
                                                // student beans carry teacherName, isSubmit and
                                                // content instead.
                                                if ("1".equals(sfType)) {
                                                    //老师 BxqFbBean
                                                    BxqFbBean fbBean = new BxqFbBean();

                                                    fbBean.setIssueId(issueId);
                                                    fbBean.setSubjectId(subjectId);
                                                    fbBean.setClassName(bjName);
                                                    fbBean.setSubjectImg(subjectImg);
                                                    fbBean.setTitle(title);
                                                    fbBean.setIsOff(isOff);
                                                    fbBean.setClassId(bjId);
                                                    fbBean.setDeadline(deadline);
                                                    fbBean.setIsIssueTeacher(isIssueTeacher);
                                                    fbBean.setSubmitUserNum(submitUserNum);
                                                    fbBean.setNotSubmitUserNum(notSubmitUserNum);
                                                    fbBean.setObjectiveItemNum(objectiveItemNum);
                                                    fbBean.setCorrectNum(correctNum);
                                                    fbBean.setRemarkNum(remarkNum);

                                                    items.add(fbBean);

                                                } else {
                                                    //学生
                                                    BxqSFbBean bxqSFbBean = new BxqSFbBean();
                                                    bxqSFbBean.setIssueId(issueId);
                                                    bxqSFbBean.setSubjectId(subjectId);
                                                    bxqSFbBean.setSubjectImg(subjectImg);
                                                    bxqSFbBean.setTitle(title);
                                                    bxqSFbBean.setIsOff(isOff);
                                                    bxqSFbBean.setClassId(bjId);
                                                    bxqSFbBean.setDeadline(deadline);
                                                    bxqSFbBean.setTeacherName(teacherName);
                                                    bxqSFbBean.setSubmitUserNum(submitUserNum);
                                                    bxqSFbBean.setNotSubmitUserNum(notSubmitUserNum);
                                                    bxqSFbBean.setIsSubmit(isSubmit);
                                                    bxqSFbBean.setContent(content);

                                                    items.add(bxqSFbBean);
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                        }


                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base fragment's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        onComplete();
                        // The header is filled from detailJson before the list changes, because
                        // map has already replaced detailJson.
                        initDetail();
                        // Page 1 came from a refresh or the first load, and any later page came
                        // from load-more, so the matching spinner is ended.
                        if (currentIndex == 1) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }

                        // When the server reports no next page, the matching no-more-data state
                        // stops further load-more calls.
                        if (!isHasNextPage) {
                            if (currentIndex == 1) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // Page 1 replaces all items, including the student summary item; any later
                        // page is appended after the existing rows.
                        if (currentIndex == 1) {
                            mAdapter.setItems(items);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.addItems(items);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Reached only when parsing in map throws, because the emitter never
                        // signals errors.
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 加载失败：恢复页码并结束刷新或加载更多
     */
    private void loadFailed() {
        // Returns early when the bound layout is null, so a late callback does nothing.
        if (mRefreshLayout == null) return;
        // Undoes the increment from onLoadMore: if loading page 3 fails, currentIndex goes back to
        // 2 and the next load-more asks for page 3 again. A failed page 1 keeps the counter at 1.
        if (currentIndex > 1) {
            currentIndex--;
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }
    }


    private void initDetail() {
        if (detailJson != null) {
            String id = detailJson.getString("id");
            // The background image URL is the image host followed by the reply's "img" path.
            Glide.with(mContext).load("https://img.example/" + detailJson.getString("img")).into(iv_bg);
            String bh = detailJson.getString("serialNumber");
            String nj = detailJson.getString("gradeId");
            String njName = detailJson.getString("gradeName");
            String stuSize = detailJson.getString("userNum");
            String stuSizeForStud = detailJson.getString("classUserNum");

            String isCreate = detailJson.getString("isCreator");
            String teacherCount = detailJson.getString("teacherNum");
            String teacherImg = detailJson.getString("teacherImgs");
            tv_title.setText(bjName);
            tv_name.setText(bjName);
            // For example, serialNumber A1, gradeName G, userNum 30 and classUserNum 5 give
            // "编号A1·G·30学生  (5人)"; a blank gradeName or userNum drops that part and its separator.
            tv_b_count.setText("编号" + bh + "·" + (RxDataTool.isNullString(njName) ? "" : njName + "·") + (RxDataTool.isNullString(stuSize) ? "" : (stuSize + "学生")) + "  (" + stuSizeForStud + "人)");

            // All avatar slots are hidden first, and then one slot is shown per entry, up to
            // three. For example, "a.png,b.png" shows iv_t1 and iv_t2 and leaves iv_t3 invisible.
            // iv_t2 uses GONE instead of INVISIBLE.
            String[] imgEntity = teacherImg.split(",");
            iv_t1.setVisibility(View.INVISIBLE);
            iv_t2.setVisibility(View.GONE);
            iv_t3.setVisibility(View.INVISIBLE);
            if (imgEntity == null) {
                tv_t_count.setVisibility(View.INVISIBLE);
            } else {
                tv_t_count.setText("共" + teacherCount + "位老师");
                if (imgEntity.length > 0) {
                    iv_t1.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("https://img.example/" + imgEntity[0]).into(iv_t1);
                    if (imgEntity.length > 1) {
                        iv_t2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("https://img.example/" + imgEntity[1]).into(iv_t2);
                        if (imgEntity.length > 2) {
                            iv_t3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("https://img.example/" + imgEntity[2]).into(iv_t3);
                        }
                    }
                }
            }

            // Only the class creator ("1") sees the edit, cover and dissolve menu.
            if ("1".equals(isCreate)) {
                iv_more.setVisibility(View.VISIBLE);
            } else {
                iv_more.setVisibility(View.GONE);
            }

            if ("1".equals(isCreate)) {
                // A creator whose class lacks a grade id, grade name or student count is sent to
                // the edit screen under request code 1. Because initDetail runs after every
                // successful page, this can repeat on refresh or load-more.
                if (RxDataTool.isNullString(nj) || RxDataTool.isNullString(njName) || RxDataTool.isNullString(stuSize)) {
                    RxToast.warning("请完善班级信息！");
                    Bundle bundle = new Bundle();
                    bundle.putString("bjName", bjName);
                    bundle.putString("bjId", id);
                    bundle.putString("type", "1");

                    startForResult(CreateBjFragment.newInstance(bundle), 1);
                }
            }
        }

    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Results other than RESULT_OK are ignored.
        super.onFragmentResult(requestCode, resultCode, data);
        // RESULT_OK is the success result. Request 1 is the class edit and request 2 is the cover picker,
        // matching the codes used in clickMore and initDetail.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //编辑班级
                bjName = data.getString("bjName");
                String njName = data.getString("njName");
                String stuCount = data.getString("userNum");

                tv_b_count.setText("编号" + detailJson.getString("serialNumber") + "·" + njName + "·" + stuCount + "  (" + detailJson.getString("classUserNum") + "人)");
                tv_name.setText(bjName);
                tv_title.setText(bjName);
            } else if (requestCode == 2) {
                // A cover change reloads from page 1 so the new "img" is fetched and the list is
                // replaced.
                currentIndex = 1;
                loadData();
            }
        }
    }

    private void initRv() {
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction from 0 when fully expanded to 1 when fully collapsed; for
                // example, an offset of -300 with a scroll range of 600 gives 0.5, which takes the
                // collapsed branch.
                float ofset = (Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange()));
                // Below half collapsed, the white icons suit the image background, and the title
                // and invitation icon stay hidden.
                if (ofset < 0.5) {
                    iv_back.setImageResource(R.drawable.ic_back_white);
                    iv_yq.setImageResource(R.drawable.bxq_ic_yaoqing01);
                    iv_more.setImageResource(R.drawable.bxq_ic_more01);

                    tv_title.setVisibility(View.INVISIBLE);
                    iv_yq.setVisibility(View.INVISIBLE);
                } else {
                    iv_back.setImageResource(R.drawable.ic_back);
                    iv_yq.setImageResource(R.drawable.jxq_ic_yaoqing02);
                    iv_more.setImageResource(R.drawable.bxq_ic_more02);

                    tv_title.setVisibility(View.VISIBLE);
                    iv_yq.setVisibility(View.VISIBLE);

                }

                // The detail block fades in step with the collapse: it is fully opaque when
                // expanded and transparent when collapsed.
                cl_detail.setAlpha((1 - ofset));
            }
        });
        // The first request asks for page 1, because loadData runs right after initRv.
        currentIndex = 1;

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the request; loadFailed undoes this if the request
                // fails.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, which makes onNext replace all items.
                currentIndex = 1;
                loadData();
            }
        });


        mAdapter = new CommonAdapter();

        // The teacher binder also gets sfType; each bean type that loadData can emit has exactly
        // one binder.
        mAdapter.register(BxqFbBean.class, new BxqBjFbViewBinder(this, sfType));
        mAdapter.register(BxqZyjdBean.class, new BxqSZyjdViewBinder(this));
        mAdapter.register(BxqSFbBean.class, new BxqSBjFbViewBinder(this));

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        // The decoration is added only when none is present, so running initRv again on the same
        // RecyclerView does not stack a second one.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new BjDecoration());
        }
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


}
