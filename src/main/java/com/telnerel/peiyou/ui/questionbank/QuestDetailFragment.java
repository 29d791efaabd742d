/*
 * Loads a set of questions from the server and shows them as a horizontally snapping pager
 * (rv_detail), with a strip of question numbers (rvTm) above it. prePos is the one index shared by
 * both lists, the star icon, the advice button and the continue button's label. Swiping, the
 * continue button and XLYItemEvent from EventBus each move prePos and re-sync that state the same
 * way. Option taps write answers into the QuestAllBean at that index and flag the strip entry as
 * answered. On the last question, continue posts all answers, turns the graded reply into new
 * beans and replaces this fragment with a result page, while type 1 also counts seconds per
 * question.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.XLYItemEvent;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestAdapter;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestAllAdapter;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestItemViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDaBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestXxBean;
import com.telnerel.peiyou.ui.questionbank.pop.QuestAiPopup;
import com.telnerel.peiyou.ui.questionbank.pop.QuestJcPopup;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.Timeutils;
import com.telnerel.peiyou.widget.adapter.CenterLayoutManager;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeTitleDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited helpers it does not define here (_mActivity, start, startWithPop, pop,
 * showLoading, hidLoading, addDisposable), so it only works inside that base fragment's setup.
 */
public class QuestDetailFragment extends BaseFragment {

    /**
     * Number strip: one QuestTitleBean per question, and the selected entry is kept equal to
     * prePos by every navigation path.
     */
    @BindView(R.id.rv_tm)
    RecyclerView rvTm;
    /**
     * Shown only while the current question's bean carries a currs object; every navigation path
     * recomputes this.
     */
    @BindView(R.id.fb_jk)
    FloatingActionButton fb_jk;
    /**
     * Shows one drawable when the current bean's collect flag is "0" and the other for any other
     * value, including null.
     */
    @BindView(R.id.iv_star)
    ImageView iv_star;
    /**
     * Question pager: one page per QuestAllBean, snapped one page at a time so the idle scroll
     * state can report which question is shown.
     */
    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    /**
     * Label switches to the submit text at the last index, and a press there submits instead of
     * advancing.
     */
    @BindView(R.id.btn_continue)
    AppCompatButton btn_continue;
    /**
     * Only made visible in type 1, where the per-question timer writes into it each second.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Strip adapter, and its item i belongs to question i in questAdapter, because both lists are
     * built in the same loop of initData.
     */
    private CommonAdapter mAdapter;
    /**
     * Built on the io thread during parsing and handed to mAdapter only later on the main thread
     * in onNext; it stays null if the load reply had a non-zero status.
     */
    private Items loadedTitles;
    private QuestAllAdapter questAdapter;
    /**
     * Index of the displayed question in both adapters: 0 after initViewAndEvent, changed by
     * clickContinue, the pager's idle state and onEvent.
     */
    private int prePos;
    /**
     * Strip layout manager, used with a fresh RecyclerView.State to smooth-scroll the selected
     * number into place.
     */
    private CenterLayoutManager layoutManager;

    /**
     * Read from the arguments with default 0, and 1 switches on the timer, the exam endpoints, the
     * extra score fields and the exam result page.
     */
    private int type; //1：模拟考试 0：题库练习
    private String titleHolderTypeId;//模拟考试试卷类别id
    private String catalogueIdOrTitleHolderId;//模拟考试试卷标题id
    /**
     * Optional load filter, added to the request body only when non-empty.
     */
    private String questionTypeIds;
    /**
     * Optional load filter, added to the request body only when non-empty.
     */
    private String numId;


    /**
     * These counts are set from the graded submission reply on the io thread and read on the main
     * thread when the result page is built.
     */
    private String objectiveItemNum;//客观题个数
    private String correctNum;//答对数
    private String mistakeNum;//答错数

    /**
     * The bundle should carry the keys read in initViewAndEvent (type, titleHolderTypeId,
     * catalogueIdOrTitleHolderId, titleName, optional filters) and, for type 1, cbIndex read in
     * initData.
     */
    public static QuestDetailFragment newInstance(Bundle args) {
        QuestDetailFragment fragment = new QuestDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when the current question has no currs; otherwise shows a popup that ignores
     * outside touches and back, then dismisses it after 3000 ms and opens QuestCurrFragment.
     */
    @OnClick(R.id.fb_jk)
    void clickFbJk() {
        // The bean is captured at tap time, so the page opened later belongs to this question even
        // if prePos changes during the delay.
        QuestAllBean questAllBean = (QuestAllBean) questAdapter.getData().get(prePos);

        if (questAllBean.getCurrs() == null) {
            return;
        }
        new XPopup.Builder(_mActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new QuestAiPopup(_mActivity))
                .show()
                .delayDismissWith(3000, new Runnable() {
                    // Runs once the delayed dismissal happens and passes the currs object as a
                    // JSON string, since a Bundle cannot hold the JSONObject itself.
                    @Override
                    public void run() {
                        Bundle args = new Bundle();
                        args.putString("title", titleName);
                        args.putString("jsonObj", questAllBean.getCurrs().toJSONString());
                        start(QuestCurrFragment.newInstance(args));
                    }
                });
    }

    @OnClick(R.id.iv_star)
    void clickStar() {
        clickstar();
    }

    /**
     * Opens the answer card with a copy of all beans, so their answers, selectIds and useTime
     * travel with it; the card can send back an XLYItemEvent handled by onEvent.
     */
    @OnClick(R.id.rl_card)
    void clickCard() {

        Bundle args = new Bundle();

        List<MultiItemEntity> datas = questAdapter.getData();
        List<QuestAllBean> questAllBeans = new ArrayList<>();
        // Each item is cast to QuestAllBean, which matches what initData puts into questAdapter.
        for (MultiItemEntity item : datas) {
            questAllBeans.add((QuestAllBean) item);
        }

        args.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        args.putString("titleHolderTypeId", titleHolderTypeId);
        args.putString("titleName", titleName);
        args.putInt("type", type);
        // ArrayList implements Serializable, which is what lets this cast hold for the list
        // itself.
        args.putSerializable("DATA", (Serializable) questAllBeans);
        start(QueCardFragment.newInstance(args));
    }

    /**
     * Either advances one question or, when already on the last one, submits every answer and
     * opens the result page.
     */
    @OnClick(R.id.btn_continue)
    void clickContinue() {
        // With 10 questions, prePos 0 to 8 takes this branch and prePos 9 submits; an empty list
        // gives size - 1 = -1, so it also goes to submit.
        if (prePos < questAdapter.getData().size() - 1) {
            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
            // The old strip entry's flag is cleared before the index moves so that exactly one
            // entry stays selected.
            prePos++;
            layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), prePos);
            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
            mAdapter.notifyDataSetChanged();

            // Jumps the pager without animating; the pager's own idle listener then sees a
            // position equal to prePos and does nothing more.
            rv_detail.scrollToPosition(prePos);
            if (((QuestAllBean) questAdapter.getData().get(prePos)).getCurrs() == null) {
                fb_jk.setVisibility(View.INVISIBLE);
            } else {
                fb_jk.setVisibility(View.VISIBLE);
            }
            //清空计时
            if (1 == type) {
                // In type 1, the label restarts at zero and any pending tick is removed before a
                // new one is posted 1.5 s later, so only one tick chain runs; the bean's useTime
                // is kept, so returning to a question adds to its earlier seconds.
                tv_time.setText("计时中 00:00");
                // handler is null until the first load completes and again after onDestroyView,
                // and then the timer is left alone.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    //1.5秒后开始计时
                    handler.postDelayed(runnable, 1500);
                }
            }
            //设置收藏
            if ("0".equals(((QuestAllBean) questAdapter.getData().get(prePos)).getCollect())) {
                iv_star.setImageResource(R.drawable.img_star);
            } else {
                iv_star.setImageResource(R.drawable.ha_star_fu);
            }

            // Recomputed after the move: with 10 questions, reaching prePos 9 turns the label into
            // the submit text.
            if (prePos == questAdapter.getData().size() - 1) {
                btn_continue.setText("提交");
            } else
                btn_continue.setText("下一题");
            // Redraws the pages so they reflect the new current index.
            questAdapter.notifyDataSetChanged();

        } else {

            // Wraps the callback-based POST in an Observable that emits the raw reply once on
            // success; it never completes on its own.
            Observable.create(new ObservableOnSubscribe<String>() {
                // No subscribeOn is set, so this body runs on the thread that subscribes, which is
                // the click thread.
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    List<MultiItemEntity> datas = questAdapter.getData();
                    JSONObject jsonObject = new JSONObject();
                    String url = "";
                    JSONArray userQuestionResults = new JSONArray();
                    int size = datas.size();
                    // Type 1 sends each question's duration and its own catalogue id under a
                    // different list key than practice mode; practice mode sends only question ids
                    // and answers.
                    if (type == 1) {
                        url = "https://curriculum.example/questionBank/getUserScoreQuestionDetails";
                        for (int i = 0; i < size; i++) {
                            QuestAllBean questAllBean = (QuestAllBean) datas.get(i);
                            JSONObject result = new JSONObject();
                            result.put("questionId", questAllBean.getQuestionId());
                            // selectIds is null for an unanswered question, the typed text for a
                            // fill-in and comma-joined options for multiple choice.
                            result.put("userResult", questAllBean.getSelectIds());
                            // Seconds counted by MyRunnable for that question, sent as a string.
                            result.put("duration", "" + questAllBean.getUseTime());
                            result.put("catalogueIdOrTitleHolderId", questAllBean.getCatalogueIdOrTitleHolderId());
                            userQuestionResults.add(result);
                        }
                        jsonObject.put("titleHolderTypeId", titleHolderTypeId);
                        jsonObject.put("userScoreQuestionResultList", userQuestionResults);
                    } else {
                        url = "https://curriculum.example/questionBank/getUserQuestionDetails";
                        for (int i = 0; i < size; i++) {
                            QuestAllBean questAllBean = (QuestAllBean) datas.get(i);
                            JSONObject result = new JSONObject();
                            result.put("questionId", questAllBean.getQuestionId());
                            result.put("userResult", questAllBean.getSelectIds());
                            userQuestionResults.add(result);
                        }
                        jsonObject.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                        jsonObject.put("titleHolderTypeId", titleHolderTypeId);
                        jsonObject.put("userQuestionResults", userQuestionResults);
                    }

                    showLoading("正在提交...");

                    // upJson sends the built object as the JSON body of the POST.
                    OkGo.<String>post(url).upJson(jsonObject.toJSONString())
                            .execute(new JsonCallback() {

                                // A status of 0 passes the body on; any other status sends the
                                // stream to its error path and shows the server's msg or a default
                                // text.
                                @Override
                                public void onSuccess(Response<String> response) {

                                    if (!RxDataTool.isNullString(response.body())) {
                                        JSONObject result = JSON.parseObject(response.body());
                                        if (result.getIntValue("status") == 0) {
                                            RxToast.success("提交成功！");
                                            //传递数据
                                            e.onNext(response.body());
                                        } else {
                                            e.onError(null);
                                            if (result.getString("msg") != null) {
                                                RxToast.error(result.getString("msg"));
                                            } else {
                                                RxToast.error("请求失败，请稍后重试");
                                            }
                                        }
                                    } else {
                                        // An empty body also ends in the error path, so the result
                                        // page never opens without data.
                                        e.onError(new IllegalStateException("empty body"));
                                    }
                                }

                                // Network failures reach the observer's onError with the request's
                                // exception.
                                @Override
                                public void onError(Response<String> response) {
                                    e.onError(response.getException());
                                }
                            });
                }
            }).observeOn(Schedulers.io())
                    .map(new Function<String, List<MultiItemEntity>>() {
                        // Rebuilds the question list from the graded reply, now with result,
                        // analysis, userResult and isCorrect, and stores the summary counts in
                        // fields for onNext.
                        @Override
                        public List<MultiItemEntity> apply(String s) throws Exception {
                            List<MultiItemEntity> newDatas = new ArrayList<>();
                            JSONObject result = JSON.parseObject(s);
                            // Only type 1 needs the old beans, to carry each question's counted
                            // seconds into the graded ones.
                            List<MultiItemEntity> oldDatas = null;
                            if (type == 1) {
                                oldDatas = questAdapter.getData();
                            }
                            if (result != null) {
                                JSONObject dataObj = result.getJSONObject("data");
                                if (dataObj != null) {
                                    // Missing keys leave these fields null, and they are passed on
                                    // as null.
                                    objectiveItemNum = dataObj.getString("objectiveItemNum");
                                    correctNum = dataObj.getString("correctNum");
                                    mistakeNum = dataObj.getString("mistakeNum");
                                    if (type == 1) {
                                        objectiveItemScore = dataObj.getString("objectiveItemScore");
                                        analysisScore = dataObj.getString("analysisScore");
                                        testScores = dataObj.getString("testScores");
                                        totalDuration = dataObj.getString("totalDuration");
                                        scoreRecordId = dataObj.getString("scoreRecordId");
                                    }
                                    // Without data or userQuestions the method returns an empty
                                    // list, and the result page still opens with it.
                                    JSONArray datas = dataObj.getJSONArray("userQuestions");
                                    if (datas != null) {
                                        int size = datas.size();
                                        for (int i = 0; i < size; i++) {
                                            JSONObject jsonObject = datas.getJSONObject(i);
                                            String questionId = jsonObject.getString("questionId");
                                            String topic = jsonObject.getString("topic");
                                            String questionTypeId = jsonObject.getString("questionTypeId");
                                            String questionTypeName = jsonObject.getString("questionTypeName");
                                            String collect = jsonObject.getString("collect");
                                            String result1 = jsonObject.getString("result");
                                            String analysis = jsonObject.getString("analysis");
                                            String userResult = jsonObject.getString("userResult");
                                            String isCorrect = jsonObject.getString("isCorrect");
                                            QuestAllBean item = new QuestAllBean();
                                            item.setQuestionId(questionId);
                                            item.setTopic(topic);
                                            item.setQuestionTypeId(questionTypeId);
                                            item.setQuestionTypeName(questionTypeName);
                                            item.setCollect(collect);
                                            item.setResult(result1);
                                            item.setAnalysis(analysis);
                                            item.setUserResult(userResult);
                                            item.setIsCorrect(isCorrect);
                                            if (type == 1) {
                                                // Copies by position, so question i of the reply
                                                // must match question i of what was submitted.
                                                item.setUseTime(((QuestAllBean) oldDatas.get(i)).getUseTime());
                                            }

                                            JSONObject currsObj = jsonObject.getJSONObject("currs");
                                            if (currsObj != null) {
                                                item.setCurrs(currsObj);
                                            }

                                            JSONArray optionList = jsonObject.getJSONArray("optionList");
                                            if (optionList != null) {
                                                List<QuestXxBean> optionDatas = new ArrayList<>();
                                                int sizeOption = optionList.size();
                                                for (int k = 0; k < sizeOption; k++) {
                                                    JSONObject optionObj = optionList.getJSONObject(k);
                                                    String option = optionObj.getString("option");
                                                    String value = optionObj.getString("value");

                                                    QuestXxBean questXxBean = new QuestXxBean();
                                                    questXxBean.setOption(option);
                                                    questXxBean.setValue(value);
                                                    questXxBean.setSelect(false);
                                                    // parentIndex i links each option back to its
                                                    // question's index.
                                                    questXxBean.setParentIndex(i);

                                                    optionDatas.add(questXxBean);
                                                }
                                                item.setOptionList(optionDatas);
                                            }
                                            newDatas.add(item);
                                        }
                                    }
                                }
                            }
                            return newDatas;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<MultiItemEntity>>() {
                        // Registers the subscription with the inherited disposable holder and
                        // shows the loading text before the request runs.
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                            showLoading("正在加载中...");
                        }


                        // The source never calls onComplete, so it is called here to show the
                        // success text and hide the loader after 200 ms.
                        @Override
                        public void onNext(List<MultiItemEntity> value) {
                            onComplete();

                            //传递数据到结果页
                            Bundle args = new Bundle();
                            // Type 1 forwards the extra score fields to MockResultFragment;
                            // startWithPop opens the result page and removes this fragment from
                            // the stack.
                            if (type == 1) {
                                args.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                                args.putString("titleHolderTypeId", titleHolderTypeId);
                                args.putString("objectiveItemNum", objectiveItemNum);
                                args.putString("correctNum", correctNum);
                                args.putString("mistakeNum", mistakeNum);
                                args.putString("titleName", titleName);
                                args.putString("objectiveItemScore", objectiveItemScore);
                                args.putString("analysisScore", analysisScore);
                                args.putString("testScores", testScores);
                                args.putString("totalDuration", totalDuration);
                                args.putString("scoreRecordId", scoreRecordId);
                                args.putSerializable("DATA", (Serializable) value);
                                startWithPop(MockResultFragment.newInstance(args));
                            } else {
                                args.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                                args.putString("titleHolderTypeId", titleHolderTypeId);
                                args.putString("objectiveItemNum", objectiveItemNum);
                                args.putString("correctNum", correctNum);
                                args.putString("mistakeNum", mistakeNum);
                                args.putString("titleName", titleName);
                                args.putSerializable("DATA", (Serializable) value);
                                startWithPop(QueResultFragment.newInstance(args));
                            }
                        }

                        // Any failure, including a non-zero status, ends here, so hiding the
                        // loader and the network toast are the only handling.
                        @Override
                        public void onError(Throwable e) {
                            hidLoading(100);
                            RxToast.error("网络连接中断，请检查网络设置！");
                        }

                        @Override
                        public void onComplete() {
                            showLoading("加载成功！");
                            hidLoading(200);
                        }
                    });
        }
    }

    /**
     * Opens a popup for the current question's id without opening the keyboard or moving up for
     * it.
     */
    @OnClick(R.id.im_jc)
    void clickJc() {

        QuestAllBean questAllBean = (QuestAllBean) questAdapter.getData().get(prePos);

        new XPopup.Builder(_mActivity)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(new QuestJcPopup(_mActivity, questAllBean.getQuestionId()))
                .show();
    }

    /**
     * Posts the same toggle request whether collecting or uncollecting; the local flag flips only
     * after the server returns status 0.
     */
    private void clickstar() {
        // The bean is captured before the request, so the reply updates that question even if the
        // user has moved on.
        QuestAllBean questAllBean = (QuestAllBean) questAdapter.getData().get(prePos);

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("questionId", questAllBean.getQuestionId());
        jsonObject.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        jsonObject.put("titleHolderTypeId", titleHolderTypeId);

        OkGo.<String>post("https://curriculum.example/questionBank/addOrDelQuestionCollect")
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null body is ignored without a toast.
                        if (response.body() != null) {
                            JSONObject result = JSON.parseObject(response.body());
                            if (result.getIntValue("status") == 0) {
                                // A "0" flag becomes "1" and any other value becomes "0", matching
                                // how the icon reads the flag.
                                if ("0".equals(questAllBean.getCollect())) {
                                    RxToast.success("收藏成功！");
                                    questAllBean.setCollect("1");
                                    // The icon changes only if the same bean is still displayed;
                                    // otherwise it would show another question's state.
                                    if (questAllBean == questAdapter.getData().get(prePos)) iv_star.setImageResource(R.drawable.ha_star_fu);
                                } else {
                                    RxToast.success("取消收藏成功！");
                                    questAllBean.setCollect("0");
                                    if (questAllBean == questAdapter.getData().get(prePos)) iv_star.setImageResource(R.drawable.img_star);
                                }
                            } else {
                                if (result.getString("msg") != null) {
                                    RxToast.error(result.getString("msg"));
                                } else {
                                    RxToast.error("操作失败！");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Leaves this page; onDestroyView then stops the timer and the EventBus subscription.
     */
    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }


    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Order matters: EventBus registration and the argument fields come first, the adapters from
     * initRv next, and initData last because its callbacks use both.
     */
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        type = getArguments().getInt("type", 0);
        titleHolderTypeId = getArguments().getString("titleHolderTypeId");
        catalogueIdOrTitleHolderId = getArguments().getString("catalogueIdOrTitleHolderId");
        questionTypeIds = getArguments().getString("questionTypeIds");
        numId = getArguments().getString("numId");

        // Both lists start on the first question, matching the title that initData marks as
        // selected.
        prePos = 0;
        titleName = getArguments().getString("titleName");
        tv_title.setText(titleName);

        if (1 == type) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText("计时中 00:00");
        }


        // Must run before initData so that mAdapter and questAdapter exist when the reply arrives.
        initRv();


        initData();
    }

    /**
     * Builds the number strip and the pager, and wires the two listeners that keep them and prePos
     * in step.
     */
    private void initRv() {
        layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTm.setLayoutManager(layoutManager);
        rvTm.addItemDecoration(new DeTitleDecoration(
        ));

        // Holds QuestTitleBean items only, drawn by QuestItemViewBinder.
        mAdapter = new CommonAdapter();

        mAdapter.register(QuestTitleBean.class, new QuestItemViewBinder());

        rvTm.setAdapter(mAdapter);

        ((SimpleItemAnimator) rvTm.getItemAnimator()).setSupportsChangeAnimations(false);

        // Turning off change animations stops the strip flickering on every notifyDataSetChanged
        // after a selection change.
        WrapContentLinearLayoutManager typeManager = new WrapContentLinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_detail.setLayoutManager(typeManager);

        questAdapter = new QuestAllAdapter();
        rv_detail.setAdapter(questAdapter);
        // Snaps one page per fling, so the idle state always has one page to report.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_detail);
        rv_detail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // Acts only when scrolling has settled, and reads the snapped page's position to sync
            // the strip, star, advice button, label and timer.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//如果滚动停止
                    View snapView = snapHelper.findSnapView(typeManager);
                    if (layoutManager != null && snapView != null) {
                        int position = layoutManager.getPosition(snapView);
                        // Settling on the same page changes nothing, so the timer is not restarted
                        // by small drags.
                        if (prePos != position) {

                            layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), position);
                            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
                            prePos = position;
                            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
                            mAdapter.notifyDataSetChanged();

                            //设置收藏
                            QuestAllBean questAllBean = (QuestAllBean) questAdapter.getData().get(position);
                            if ("0".equals(questAllBean.getCollect())) {
                                iv_star.setImageResource(R.drawable.img_star);
                            } else {
                                iv_star.setImageResource(R.drawable.ha_star_fu);
                            }

                            // The advice button is shown only for questions that have a currs
                            // object.
                            if (questAllBean.getCurrs() == null) {
                                fb_jk.setVisibility(View.INVISIBLE);
                            } else {
                                fb_jk.setVisibility(View.VISIBLE);
                            }

                            if (prePos == questAdapter.getData().size() - 1) {
                                btn_continue.setText("提交");
                            } else
                                btn_continue.setText("下一题");

                            //清空计时
                            if (1 == type) {
                                // Same timer restart as in clickContinue: the pending tick is
                                // removed and the next one comes in 1.5 s.
                                tv_time.setText("计时中 00:00");
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                    //1.5秒后开始计时
                                    handler.postDelayed(runnable, 1500);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Records answers from taps inside a question page; each item's parentIndex leads back to
        // the question in questAdapter and to the strip entry.
        questAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                QuestAdapter adapter1 = (QuestAdapter) adapter;

                // Fill-in answers: the typed text becomes selectIds, selectIndex goes to 0, and
                // the strip entry is flagged "1" only if the text is non-empty.
                if (view instanceof EditText || adapter1.getData().get(position) instanceof QuestJxDaBean) {//填空

                    QuestJxDaBean questJxDaBean = (QuestJxDaBean) adapter1.getData().get(position);
                    int parentIndex = questJxDaBean.getParentIndex();

                    QuestAllBean questAllBean = (QuestAllBean) questAdapter.getData().get(parentIndex);
                    questAllBean.setSelectIndex(0);
                    questAllBean.setSelectIds(questJxDaBean.getUserResult());
                    QuestTitleBean questTitleBean = (QuestTitleBean) mAdapter.getItems().get(parentIndex);
                    if (!RxDataTool.isNullString(questJxDaBean.getUserResult())) {
                        questTitleBean.setIsAnswer("1");
                    } else {
                        questTitleBean.setIsAnswer("0");
                    }
                } else if (adapter1.getData().get(position) instanceof QuestXxBean) {//选择等
                    QuestXxBean questXxBean = (QuestXxBean) adapter1.getData().get(position);
                    int parentIndex = questXxBean.getParentIndex();

                    // selectIndex holds the adapter position of the stored single choice, and 0
                    // means nothing is stored.
                    QuestAllBean questAllBean = (QuestAllBean) questAdapter.getData().get(parentIndex);
                    int selectIndex = questAllBean.getSelectIndex();
                    QuestTitleBean questTitleBean = (QuestTitleBean) mAdapter.getItems().get(parentIndex);
                    // Single choice: the tapped option flips and the stored one is cleared. With A
                    // stored at position 1, tapping C at position 3 selects C, clears A, and
                    // stores 3 and C's option. Tapping A again ends with nothing selected.
                    if ("1".equals(questAllBean.getQuestionTypeId())) {//单选
                        questXxBean.setSelect(!questXxBean.isSelect());
                        // Only indexes from 1 up to the adapter size are cleared, so a stale index
                        // outside the list is ignored.
                        if (selectIndex > 0 && selectIndex < adapter1.getData().size()) {
                            ((QuestXxBean) adapter1.getData().get(selectIndex)).setSelect(false);
                        }
                        if (questXxBean.isSelect()) {
                            questTitleBean.setIsAnswer("1");
                            questAllBean.setSelectIndex(position);
                            questAllBean.setSelectIds(questXxBean.getOption());
                            adapter1.refreshSelectId(questXxBean.getOption());
                        } else {
                            questTitleBean.setIsAnswer("0");
                            questAllBean.setSelectIndex(0);
                            questAllBean.setSelectIds(null);
                            adapter1.refreshSelectId("");
                        }
                    } else if ("2".equals(questAllBean.getQuestionTypeId())) {//多选

                        // Multiple choice: the tapped option flips, then every selected option of
                        // the bean is joined. With A and C selected the builder holds "A,C," and
                        // the trailing comma is dropped to give "A,C".
                        questXxBean.setSelect(!questXxBean.isSelect());

                        StringBuilder stringBuilder = new StringBuilder();
                        // This reads the bean's option list, so the adapter's option items must be
                        // the same objects for the flip above to show up here.
                        for (QuestXxBean optionbean : questAllBean.getOptionList()) {
                            if (optionbean.isSelect()) {
                                stringBuilder.append(optionbean.getOption());
                                stringBuilder.append(",");
                            }
                        }

                        if (stringBuilder.length() > 0) {
                            questTitleBean.setIsAnswer("1");
                            questAllBean.setSelectIds(stringBuilder.substring(0, stringBuilder.length() - 1));
                            adapter1.refreshSelectId(stringBuilder.substring(0, stringBuilder.length() - 1));
                        } else {
                            questTitleBean.setIsAnswer("0");
                            questAllBean.setSelectIds(null);
                            adapter1.refreshSelectId("-1");
                        }
                    }
                }

                // Sends a payload refresh over every item so only selection states redraw, not
                // whole rows.
                adapter1.notifyItemRangeChanged(0, adapter1.getData().size(), QuestAdapter.SELECT_PAYLOAD);
            }
        });
    }

    /**
     * Loads the questions once and fills both adapters, then starts the timer for type 1; the
     * strip and the pager are built in the same loop, so their indexes match.
     */
    private void initData() {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {

                // Practice endpoint by default; type 1 switches to the exam endpoint below.
                String url = "https://curriculum.example/questionBank/getQuestionBankQuestionByFilter";

                JSONObject jsonObject = new JSONObject();

                jsonObject.put("titleHolderTypeId", titleHolderTypeId);
                jsonObject.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);

                if (!RxDataTool.isNullString(questionTypeIds)) {
                    jsonObject.put("questionTypeIds", questionTypeIds);
                }
                if (!RxDataTool.isNullString(numId)) {
                    jsonObject.put("numId", numId);
                }
                if (type == 1) {//模拟考
                    // The exam variant sends cbIndex as a string, or "1" when the argument is
                    // missing.
                    int cbIndex = getArguments().getInt("cbIndex", 1);
                    jsonObject.put("type", "" + cbIndex);

                    url = "https://curriculum.example/questionBank/getUserScoreQuestion";
                }
                OkGo.<String>post(url).upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {

                            // The body is passed on unparsed; status checks and parsing happen on
                            // the io thread in the map.
                            @Override
                            public void onSuccess(Response<String> response) {
                                e.onNext(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, List<MultiItemEntity>>() {
                    // Turns the reply into QuestAllBean pages and QuestTitleBean numbers. It
                    // returns an empty list for an empty body or a non-zero status, and in that
                    // case the titles are not replaced.
                    @Override
                    public List<MultiItemEntity> apply(String s) throws Exception {

                        List<MultiItemEntity> newDatas = new ArrayList<>();
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            int status = jsonObject.getIntValue("status");
                            if (status == 0) {
                                if (jsonObject != null) {
                                    JSONArray datas = null;
                                    // Type 1 replies nest the list under data.questionList, while
                                    // practice replies put the array directly in data.
                                    if (type == 1) {
                                        datas = jsonObject.getJSONObject("data")
                                                .getJSONArray("questionList");
                                    } else {
                                        datas = jsonObject.getJSONArray("data");
                                    }
                                    if (datas != null) {
                                        Items titles = new Items();
                                        int size = datas.size();
                                        for (int i = 0; i < size; i++) {

                                            QuestTitleBean title = new QuestTitleBean();

                                            // Numbers are 1-based strings, so index 0 shows "1",
                                            // and only index 0 starts selected.
                                            title.setId("" + (i + 1));
                                            title.setName("" + (i + 1));
                                            title.setSelect(i == 0 ? true : false);
                                            // Every question starts unanswered, and the
                                            // child-click handler later flips this flag.
                                            title.setIsAnswer("0");

                                            titles.add(title);

                                            JSONObject jsonObject1 = datas.getJSONObject(i);

                                            String catalogueIdOrTitleHolderId = jsonObject1.getString("catalogueIdOrTitleHolderId");

                                            String questionId = jsonObject1.getString("questionId");

                                            String topic = jsonObject1.getString("topic");

                                            String questionTypeId = jsonObject1.getString("questionTypeId");

                                            String questionTypeName = jsonObject1.getString("questionTypeName");

                                            String collect = jsonObject1.getString("collect");

                                            QuestAllBean item = new QuestAllBean();
                                            item.setQuestionId(questionId);
                                            item.setTopic(topic);
                                            item.setQuestionTypeId(questionTypeId);
                                            item.setQuestionTypeName(questionTypeName);
                                            item.setCollect(collect);
                                            item.setCatalogueIdOrTitleHolderId(catalogueIdOrTitleHolderId);

                                            JSONObject currsObj = jsonObject1.getJSONObject("currs");
                                            if (currsObj != null) {
                                                item.setCurrs(currsObj);
                                            }

                                            JSONArray optionList = jsonObject1.getJSONArray("optionList");
                                            if (optionList != null) {
                                                List<QuestXxBean> datasbeans = new ArrayList<>();
                                                int size1 = optionList.size();
                                                for (int j = 0; j < size1; j++) {
                                                    JSONObject jsonObject2 = optionList.getJSONObject(j);

                                                    String option = jsonObject2.getString("option");
                                                    String value = jsonObject2.getString("value");

                                                    QuestXxBean questXxbean = new QuestXxBean();
                                                    questXxbean.setOption(option);
                                                    questXxbean.setValue(value);
                                                    questXxbean.setSelect(false);
                                                    // parentIndex i lets a tapped option find its
                                                    // question and strip entry.
                                                    questXxbean.setParentIndex(i);

                                                    datasbeans.add(questXxbean);
                                                }
                                                item.setOptionList(datasbeans);
                                            }
                                            newDatas.add(item);
                                        }

                                        // The titles replace the strip's items in onNext, where the
                                        // strip is redrawn by notifyDataSetChanged.
                                        loadedTitles = titles;
                                    }
                                }
                            } else {
                                // A non-zero status shows the server's msg, or a default text, on
                                // the UI thread, because this map runs on the io thread.
                                String msg = jsonObject.getString("msg");
                                _mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (msg != null) {
                                            RxToast.error(msg);
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                });
                            }
                        }

                        return newDatas;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MultiItemEntity>>() {
                    // Registers the subscription and shows the loading text before the request
                    // starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    // Sets up the header for question 0 and fills both adapters. With a single
                    // question prePos 0 equals size - 1, so the label shows the submit text at
                    // once.
                    @Override
                    public void onNext(List<MultiItemEntity> value) {
                        if (value.size() > 0) {
                            //设置收藏
                            QuestAllBean questAllBean = (QuestAllBean) value.get(0);
                            if ("0".equals(questAllBean.getCollect())) {
                                iv_star.setImageResource(R.drawable.img_star);
                            } else {
                                iv_star.setImageResource(R.drawable.ha_star_fu);
                            }
                            if (questAllBean.getCurrs() == null) {
                                fb_jk.setVisibility(View.INVISIBLE);
                            } else {
                                fb_jk.setVisibility(View.VISIBLE);
                            }
                        }
                        if (prePos == value.size() - 1) {
                            btn_continue.setText("提交");
                        } else
                            btn_continue.setText("下一题");
                        // The strip is replaced only when titles were parsed; otherwise it keeps
                        // its current items.
                        if (loadedTitles != null) {
                            mAdapter.setItems(loadedTitles);
                        }
                        mAdapter.notifyDataSetChanged();
                        questAdapter.setList(value);

                        // The source never completes, so the timer start and loader hiding in
                        // onComplete are triggered here.
                        onComplete();
                    }

                    // Network failures only hide the loader and show a toast, and the lists stay
                    // empty.
                    @Override
                    public void onError(Throwable e) {
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    // Creates the timer pair in type 1 and posts the first tick after 1.5 s, then
                    // shows the success text and hides the loader after 200 ms.
                    @Override
                    public void onComplete() {
                        if (1 == type) {
                            tv_time.setVisibility(View.VISIBLE);
                            tv_time.setText("计时中 00:00");
                            //Handler处理时间
                            handler = new MyHandler();
                            // The runnable reaches the fragment only through a weak reference, so
                            // a pending tick does not keep it alive.
                            WeakReference<QuestDetailFragment> fragmentWeakReference = new WeakReference<>(QuestDetailFragment.this);
                            runnable = new MyRunnable(fragmentWeakReference);
                            //1.5秒后开始计时
                            handler.postDelayed(runnable, 1500);
                        }

                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    /**
     * Jumps to the question given by the event (for example from the answer card) and repeats the
     * same syncing as the other navigation paths, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XLYItemEvent event) {

        // The position is used as it arrives, so it must lie within the lists' size.
        layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), event.getPosition());
        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
        prePos = event.getPosition();
        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
        mAdapter.notifyDataSetChanged();

        // Jumps the pager straight to the page, and its idle listener then finds prePos already
        // equal and does nothing more.
        rv_detail.scrollToPosition(prePos);

        QuestAllBean questAllBean = (QuestAllBean) questAdapter.getData().get(prePos);
        //设置收藏
        if ("0".equals(questAllBean.getCollect())) {
            iv_star.setImageResource(R.drawable.img_star);
        } else {
            iv_star.setImageResource(R.drawable.ha_star_fu);
        }

        if (questAllBean.getCurrs() == null) {
            fb_jk.setVisibility(View.INVISIBLE);
        } else {
            fb_jk.setVisibility(View.VISIBLE);
        }

        if (prePos == questAdapter.getData().size() - 1) {
            btn_continue.setText("提交");
        } else
            btn_continue.setText("下一题");

        // Redraws the pages for the new current question.
        questAdapter.notifyDataSetChanged();

        //清空计时
        if (1 == type) {
            // Same timer restart as the other paths: remove the pending tick, reset the label and
            // start counting again 1.5 s later.
            tv_time.setText("计时中 00:00");
            if (handler != null) {
                handler.removeCallbacks(runnable);
                //1.5秒后开始计时
                handler.postDelayed(runnable, 1500);
            }
        }
    }

    /**
     * Created only in onComplete for type 1 and cleared in onDestroyView; every restart checks it
     * for null.
     */
    private MyHandler handler;

    /**
     * Created together with handler, and removed from it before each restart so ticks never double
     * up.
     */
    private MyRunnable runnable;

    /**
     * Static so it holds no hidden reference to the fragment. Built on the main thread with no
     * arguments, it posts its runnables to that thread's looper and only carries the posted ticks.
     */
    private static class MyHandler extends Handler {

        MyHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * One timer tick: adds a second to the current question's useTime, shows it formatted, and
     * posts itself again after 1000 ms until removed, or until the fragment is not added or the
     * list is empty.
     */
    private static class MyRunnable implements Runnable {
        private WeakReference<QuestDetailFragment> fragment;

        MyRunnable(WeakReference<QuestDetailFragment> fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Exits without reposting when there is no reference, which ends the chain.
            if (fragment == null) {
                return;
            }
            // A detached fragment also ends the chain, since nothing is reposted.
            boolean added = fragment.get().isAdded();
            if (!added) {
                return;
            }
            int size = fragment.get().questAdapter.getData().size();
            if (size > 0) {
                // prePos is read at tick time, so each second goes to whichever question is shown
                // then. A bean at 59 goes to 60, and Timeutils.getTimeS formats the new value for
                // the label.
                QuestAllBean questAllBean1 = (QuestAllBean) fragment.get().questAdapter.getData().get(fragment.get().prePos);
                int useTime = questAllBean1.getUseTime() + 1;
                questAllBean1.setUseTime(useTime);
                String timeS = Timeutils.getTimeS(useTime);
                // The label is rewritten each second from the stored total, which is why a
                // revisited question continues from its earlier time.
                fragment.get().tv_time.setText("计时中 " + timeS);
                //1秒后继续计时
                fragment.get().handler.postDelayed(fragment.get().runnable, 1000);
            }
        }
    }

    /**
     * Layout holding the views bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_detail;
    }

    /**
     * Type 1 scoring fields, set from the graded reply and passed only to MockResultFragment.
     */
    private String scoreRecordId;
    private String testScores;
    private String totalDuration;
    private String analysisScore;
    private String objectiveItemScore;
    /**
     * Read from the arguments, shown in the header and forwarded to every page this fragment
     * opens.
     */
    private String titleName;

    /**
     * Unregisters EventBus and removes the pending tick before the view goes away. Nulling handler
     * and runnable makes the later null checks skip restarting the timer.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (this.handler != null) {
            handler.removeCallbacks(this.runnable);
            this.handler = null;
            this.runnable = null;
        }
        super.onDestroyView();
    }
}
