/*
 * Shows the user's saved questions as a scrolling list for one title-holder type and one catalogue
 * or title-holder id, both read from the fragment arguments. The list holds either mistake
 * questions (TYPE 0) or collected questions (any other TYPE). initViewAndEvent reads the
 * arguments, initRv builds the adapter and its click handling, and loadData posts the ids to a
 * list endpoint. loadData then flattens each returned question into several row beans on an io
 * thread and hands them to the adapter on the main thread. A remove click posts the question id to
 * a delete endpoint and, on success, calls loadData again, so the whole list is fetched anew
 * rather than a row being dropped locally.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestJxAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxCzBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTmBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestXxBean;
import com.telnerel.peiyou.ui.questionbank.pop.QuestAiPopup;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuestJxListFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;

    private QuestJxAdapter questAdapter;

    /**
     * Sent with both the list request and the remove request.
     */
    private String titleHolderTypeId;
    /**
     * Sent with both requests together with titleHolderTypeId.
     */
    private String catalogueIdOrTitleHolderId;
    /**
     * Shown as the page title, and used as the row heading when catalogueIdOrTitleHolderName is
     * empty.
     */
    private String titleHolderTypeName;
    /**
     * Used as the heading name on each question's first row when it is not null or empty.
     */
    private String catalogueIdOrTitleHolderName;
    /**
     * 0 selects the mistake-question endpoints and the 移除错题 label; any other value selects the
     * collection endpoints and 移除收藏; it is 0 when TYPE is absent.
     */
    private int type;

    /**
     * The bundle should carry the string keys read in initViewAndEvent and, optionally, an int
     * TYPE; any key left out makes the matching field null.
     */
    public static QuestJxListFragment newInstance(Bundle args) {
        QuestJxListFragment fragment = new QuestJxListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // This relies on getArguments() returning a bundle, which newInstance sets.
        titleHolderTypeId = getArguments().getString("titleHolderTypeId");
        catalogueIdOrTitleHolderId = getArguments().getString("catalogueIdOrTitleHolderId");

        titleHolderTypeName = getArguments().getString("titleHolderTypeName");
        catalogueIdOrTitleHolderName = getArguments().getString("catalogueIdOrTitleHolderName");

        type = getArguments().getInt("TYPE", 0);
        // initRv must run before loadData, because the loaded rows are written into questAdapter
        // and initRv is what creates it.
        initRv();
        loadData();
    }

    private void initRv() {
        tv_title.setText(titleHolderTypeName);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        rv_detail.setLayoutManager(manager);
        // The count check stops a second QuestDecoration from being added to the same
        // RecyclerView; stacked decorations would add their offsets together.
        if (rv_detail.getItemDecorationCount() == 0) {
            rv_detail.addItemDecoration(new QuestDecoration());
        }

        questAdapter = new QuestJxAdapter();
        rv_detail.setAdapter(questAdapter);
        questAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The cast assumes child clicks only come from QuestJxCzBean rows, which are the
                // action rows added last for each question in loadData.
                QuestJxCzBean questJxCzBean = (QuestJxCzBean)baseQuickAdapter.getData().get(i);
                if (view.getId() == R.id.tv_jk){
                    // The question's currs object is held in a final local so that the delayed
                    // Runnable can serialise it for QuestCurrFragment.
                    final JSONObject object = questJxCzBean.getCurrs() ;
                    // Shows QuestAiPopup, which outside touches and the back key cannot close,
                    // then dismisses it after the 3000 delay and opens QuestCurrFragment with the
                    // title and the currs JSON as a string.
                    new XPopup.Builder(_mActivity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(new QuestAiPopup(_mActivity))
                            .show()
                            .delayDismissWith(3000, new Runnable() {
                                @Override
                                public void run() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", titleHolderTypeName);
                                    bundle.putString("jsonObj", object.toJSONString());
                                    start(QuestCurrFragment.newInstance(bundle));
                                }
                            });
                }else {
                    // Uses the same type switch as loadData: 0 posts to the mistake delete
                    // endpoint, and any other value posts to addOrDelQuestionCollect.
                    String url = type == 0
                            ? "https://curriculum.example/questionBank/deleteUserMistakeQuestion"
                            : "https://curriculum.example/questionBank/addOrDelQuestionCollect";
                    //移除错题或收藏
                    JSONObject object = new JSONObject();
                    // Only the question id, the catalogue or title-holder id and the type id are
                    // sent; no remove flag is included.
                    object.put("questionId",questJxCzBean.getId());
                    object.put("catalogueIdOrTitleHolderId",catalogueIdOrTitleHolderId);
                    object.put("titleHolderTypeId", titleHolderTypeId);
                    PostRequest<String> postRequest = OkGo.<String>post(url)
                            .upJson(object.toJSONString());
                    postRequest.execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null body does nothing, with no toast and no reload.
                            if (response.body() != null) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                // Status 0 counts as success, and the list is reloaded from the
                                // server, so all of the removed question's rows go at once.
                                if (jsonObject.getIntValue("status") == 0){
                                    RxToast.success("移除成功！");
                                    loadData();
                                }else {
                                    // The server's msg is shown when present; otherwise a fixed
                                    // failure text is shown.
                                    if (jsonObject.getString("msg") != null) {
                                        RxToast.error(jsonObject.getString("msg"));
                                    } else {
                                        RxToast.error("移除失败！");
                                    }
                                }
                            }
                        }
                    });
                }

            }
        });
    }

    private void loadData() {
        // Wraps OkGo's callback in an Observable: the request starts on subscribe, and each
        // success emits one JSON array string, which the map step turns into rows.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The body carries only the two ids; type affects nothing but the URL.
                JSONObject object = new JSONObject();
                object.put("catalogueIdOrTitleHolderId",catalogueIdOrTitleHolderId);
                object.put("titleHolderTypeId",titleHolderTypeId);

                String url = type == 0
                        ? "https://curriculum.example/questionBank/getUserMistakeQuestions"
                        : "https://curriculum.example/questionBank/getUserCollectQuestions";
                //查询错题或收藏列表
                PostRequest<String> postRequest = OkGo.<String>post(url)
                        .upJson(object.toJSONString());
                postRequest.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null or empty body only hides the loading text; nothing is emitted, so
                        // the adapter keeps its current rows.
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            if (jsonObject.getIntValue("status") == 0){
                                // The data array is re-serialised to a string, so the map step can
                                // parse it again off the main thread.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if(jsonArray != null) {
                                    e.onNext(jsonArray.toJSONString());
                                }else {
                                    // A missing data array becomes an empty array string, which
                                    // map turns into an empty list, so the adapter is cleared
                                    // instead of keeping stale rows.
                                    e.onNext(new JSONArray().toJSONString());
                                }

                            }else {
                                // A non-zero status shows a toast, hides the loading text and
                                // emits nothing, so the current rows stay.
                                if (jsonObject.getString("msg") != null) {
                                    RxToast.error(jsonObject.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                                hidLoading(100);
                            }
                        } else {
                            hidLoading(100);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request failures go to the subscriber's onError, which hides the loading
                        // text and shows the network toast.
                        e.onError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, List<MultiItemEntity>>() {
                    // Runs on an io thread because of the observeOn before it. Each question
                    // becomes, in order: a QuestTjTitleBean heading, a QuestTmBean stem, one
                    // QuestXxBean per option, an optional answer title, an analysis title with
                    // either a QuestJxBean body or the text 无, and a QuestJxCzBean action row. For
                    // example, a question with 4 options, a result and an analysis yields
                    // 1+1+4+1+2+1 = 10 rows.
                    @Override
                    public List<MultiItemEntity> apply(String str) throws Exception {
                        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                        // A null or empty string gives an empty list, which still reaches setList.
                        if (!RxDataTool.isNullString(str)) {
                            JSONArray jsonArray = JSON.parseArray(str);
                            if (jsonArray != null) {

                                int len = jsonArray.size();
                                for (int i = 0; i < len; i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    /**
                                     * 数据添加
                                     */
                                    QuestTjTitleBean questTjTitleBean = new QuestTjTitleBean();
                                    questTjTitleBean.setId(jsonObject.getString("questionId"));
                                    // The heading falls back to the type name when the catalogue
                                    // or title-holder name is null or empty.
                                    questTjTitleBean.setName(RxDataTool.isNullString(catalogueIdOrTitleHolderName) ? titleHolderTypeName:catalogueIdOrTitleHolderName);
                                    questTjTitleBean.setTime(jsonObject.getString("createTime"));
                                    multiItemEntities.add(questTjTitleBean);

                                    QuestTmBean questTmBean = new QuestTmBean();
                                    questTmBean.setId(jsonObject.getString("questionId"));
                                    questTmBean.setQuestionTypeName(jsonObject.getString("questionTypeName"));
                                    questTmBean.setQuestionTypeId(jsonObject.getString("questionTypeId"));
                                    questTmBean.setTopic(jsonObject.getString("topic"));
                                    multiItemEntities.add(questTmBean);

                                    //选择题选项列表
                                    JSONArray optionList = jsonObject.getJSONArray("optionList");
                                    if (optionList != null) {
                                        int optionLen = optionList.size();

                                        for (int j = 0; j < optionLen; j++) {
                                            JSONObject content = optionList.getJSONObject(j);
                                            QuestXxBean questXxBean = new QuestXxBean();
                                            // The user answer, correctness and true value are set
                                            // to empty strings, so the option rows carry no
                                            // marking in this list.
                                            questXxBean.setUserResult("");
                                            questXxBean.setValue(content.getString("value"));
                                            questXxBean.setOption(content.getString("option"));
                                            questXxBean.setIsCorrect("");
                                            questXxBean.setTrueValue("");
                                            multiItemEntities.add(questXxBean);
                                        }
                                    }

                                    // The answer row is added only when result is not null or
                                    // empty; the analysis title is added either way.
                                    if (!RxDataTool.isNullString(jsonObject.getString("result"))){
                                        multiItemEntities.add(new QuestJxTitleBean("正确答案："+jsonObject.getString("result")));
                                    }

                                    if (RxDataTool.isNullString(jsonObject.getString("analysis"))) {
                                        multiItemEntities.add(new QuestJxTitleBean("解析：无"));
                                    }else {
                                        multiItemEntities.add(new QuestJxTitleBean("解析："));
                                        multiItemEntities.add(new QuestJxBean(jsonObject.getString("analysis")));
                                    }

                                    if (type == 0) {
                                        // currs is passed on even when it is null; only the label
                                        // depends on type.
                                        JSONObject currs = jsonObject.getJSONObject("currs");
                                        if (currs != null) {
                                            multiItemEntities.add(new QuestJxCzBean("移除错题",jsonObject.getString("questionId"),currs));
                                        } else {
                                            multiItemEntities.add(new QuestJxCzBean("移除错题",jsonObject.getString("questionId"), null));
                                        }

                                    } else {
                                        JSONObject currs = jsonObject.getJSONObject("currs");
                                        if (currs != null) {
                                            multiItemEntities.add(new QuestJxCzBean("移除收藏",jsonObject.getString("questionId"),currs));
                                        } else {
                                            multiItemEntities.add(new QuestJxCzBean("移除收藏",jsonObject.getString("questionId"),null));
                                        }
                                    }
                                }
                            }
                        }
                        return multiItemEntities;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MultiItemEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base fragment with addDisposable
                        // before the request runs, and the loading text shows as it starts.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(@NonNull List<MultiItemEntity> data) {
                        // setList replaces every row, so a reload after a removal rebuilds the
                        // whole list.
                        questAdapter.setList(data);

                        // onComplete is called from here because the source only ever calls onNext
                        // or onError, so the success text and the hide come from this call.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The loading text is hidden before the toast, so no spinner is left over
                        // after a failed request.
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        // Swaps the loading text for a success message, then hides it.
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_jx;
    }
}
