/*
 * Shows a list of questions as a horizontal pager that settles one question per page (rv_detail),
 * above a horizontal strip of numbered titles (rvTm), with prePos as the shared index of the
 * current question. initViewAndEvent reads the arguments, builds both lists in initRv and fills
 * them in initData. After that, the next button, a finished swipe and an XLYItemEvent each move
 * prePos and refresh the same state: title selection, star icon, fb_jk visibility and, when type
 * is 1, the used time in the title. clickstar toggles the current question's collected state
 * through a POST request, and clickFbJk opens QuestCurrFragment after a timed popup. The fragment
 * receives events only between initViewAndEvent and onDestroyView.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.alibaba.fastjson.JSONObject;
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
import com.telnerel.peiyou.ui.questionbank.adapter.QuestAllJxAdapter;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestItemViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTitleBean;
import com.telnerel.peiyou.ui.questionbank.pop.QuestAiPopup;
import com.telnerel.peiyou.ui.questionbank.pop.QuestJcPopup;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.Timeutils;
import com.telnerel.peiyou.widget.adapter.CenterLayoutManager;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeTitleDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestJxFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_tm)
    RecyclerView rvTm;
    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.fb_jk)
    FloatingActionButton fb_jk;
    @BindView(R.id.btn_continue)
    AppCompatButton btn_continue;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;

    @BindView(R.id.rl_star)
    RelativeLayout rl_star;
    /**
     * Acts only when the current question has a non-null getCurrs value; the button is also made
     * invisible for such questions, and the null check here repeats that rule.
     */
    @OnClick(R.id.fb_jk)
    void clickFbJk() {
        // Read before the popup is shown so the delayed callback captures it.
        String titleName = getArguments().getString("titleName");
        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
        if (bean.getCurrs() != null) {
            // The popup cannot be closed by touch or the back key; after 3000 ms it dismisses
            // itself, and the runnable opens QuestCurrFragment with the title and the bean's
            // getCurrs serialized as JSON, using the bean captured at tap time rather than
            // whatever prePos points to later.
            new XPopup.Builder(_mActivity)
                    .dismissOnTouchOutside(false)
                    // 禁用掉返回按键
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new QuestAiPopup(_mActivity))
                    .show()
                    .delayDismissWith(3000L, new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", titleName);
                            bundle.putString("jsonObj", bean.getCurrs().toJSONString());
                            start(QuestCurrFragment.newInstance(bundle));
                        }
                    });
        }
    }

    private CommonAdapter mAdapter;
    private QuestAllJxAdapter questAdapter;
    private CenterLayoutManager layoutManager;
    /**
     * Index of the current question, used for both mAdapter (titles) and questAdapter (questions);
     * the two lists have the same length and order because initData builds one title per question.
     */
    private int prePos;
    /**
     * Sent in the collect request together with catalogueIdOrTitleHolderId.
     */
    private String titleHolderTypeId;
    private String catalogueIdOrTitleHolderId;
    /**
     * Passed to QuestAllJxAdapter together with type.
     */
    private String scoreRecordId;
    /**
     * From the "type" argument, default 0; when it is 1 the title shows the current question's
     * used time instead of the title name.
     */
    private int type;

    @OnClick(R.id.rl_star)
    void clickStar() {
        clickstar();
    }

    @OnClick(R.id.btn_continue)
    void clickContinue() {
        // Advances only if a next question exists: with 5 questions and prePos 3 it moves to 4,
        // while at prePos 4 the check 4 < 4 fails and a toast is shown instead.
        if (prePos < questAdapter.getData().size() - 1) {
            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
            // The old title is deselected before prePos changes and the new one selected after, so
            // exactly one title stays selected.
            prePos++;
            // The title strip scrolls with animation, while the pager jumps straight to the
            // question with scrollToPosition.
            layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), prePos);
            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
            mAdapter.notifyDataSetChanged();
            rv_detail.scrollToPosition(prePos);
            QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
            // A collect value of "0" shows the empty star; any other value, null included, shows
            // the filled star.
            if ("0".equals(bean.getCollect())) {
                iv_star.setImageResource(R.drawable.img_star);
            } else {
                iv_star.setImageResource(R.drawable.ha_star_fu);
            }
            fb_jk.setVisibility(bean.getCurrs() == null ? View.INVISIBLE : View.VISIBLE);
            // The button label is reset to the same text on every move.
            btn_continue.setText("下一题");
            if (type == 1) {
                String time = Timeutils.getTime(bean.getUseTime());
                tv_title.setText("用时：" + time);
            }
            questAdapter.notifyDataSetChanged();
        } else {
            RxToast.normal("没有下一题了");
        }
    }

    @OnClick(R.id.tv_jc)
    void clickJc() {
        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
        // The popup gets the current question's id and opens the soft keyboard without moving up
        // with it.
        new XPopup.Builder(_mActivity).autoOpenSoftInput(true).moveUpToKeyboard(false).asCustom(new QuestJcPopup(_mActivity, bean.getQuestionId())).show();
    }

    public static QuestJxFragment newInstance(Bundle bundle) {
        QuestJxFragment fragment = new QuestJxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the current question's id and the two holder ids; on status 0 the local flag flips to
     * match, e.g. collect "0" becomes "1" with a success toast and the filled star, and "1"
     * becomes "0" with the empty star.
     */
    private void clickstar() {
        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
        final JSONObject object = new JSONObject();
        object.put("questionId", bean.getQuestionId());
        object.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        object.put("titleHolderTypeId", titleHolderTypeId);
        OkGo.<String>post("https://api.example/questionBank/addOrDelQuestionCollect").upJson(object.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null body ends the callback without any toast or change.
                if (response.body() != null) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    int status = jsonObject.getIntValue("status");
                    if (status == 0) {
                        if ("0".equals(bean.getCollect())) {
                            RxToast.success("收藏成功！");
                            bean.setCollect("1");
                            // The request is asynchronous, so prePos may point to another question
                            // when it returns; the flag on the bean is always updated, but the
                            // icon only changes if this bean is still the current one.
                            if (bean == questAdapter.getData().get(prePos)) iv_star.setImageResource(R.drawable.ha_star_fu);
                        } else {
                            RxToast.success("取消收藏成功！");
                            bean.setCollect("0");
                            if (bean == questAdapter.getData().get(prePos)) iv_star.setImageResource(R.drawable.img_star);
                        }
                    } else {
                        // A non-zero status shows the server's msg, or a fixed error text when msg
                        // is missing.
                        if (jsonObject.getString("msg") != null) {
                            String msg = jsonObject.getString("msg");
                            RxToast.error(msg);
                        } else {
                            RxToast.error("操作失败！");
                        }
                    }
                }
            }
        });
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
    protected int getLayoutId() {
        return R.layout.fragment_quest_detail;
    }

    @Override
    protected void initViewAndEvent() {
        // Status bar text is switched to dark for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Registration here pairs with the unregister in onDestroyView; onEvent can only run
        // between the two.
        EventBus.getDefault().register(this);
        rl_card.setVisibility(View.GONE);
        // Arguments are read before initRv because QuestAllJxAdapter is built from scoreRecordId
        // and type, and prePos must be set before initData marks it selected.
        type = getArguments().getInt("type", 0);
        titleHolderTypeId = getArguments().getString("titleHolderTypeId");
        catalogueIdOrTitleHolderId = getArguments().getString("catalogueIdOrTitleHolderId");
        scoreRecordId = getArguments().getString("scoreRecordId");
        prePos = getArguments().getInt("index", 0);
        String titleName = getArguments().getString("titleName");
        // initData replaces this text with the used time when type is 1.
        tv_title.setText(titleName);
        initRv();
        initData();
        // The star control is hidden when catalogueIdOrTitleHolderId is missing, the value the
        // collect request sends.
        if (RxDataTool.isNullString(catalogueIdOrTitleHolderId)) {
            rl_star.setVisibility(View.INVISIBLE);
        }
    }

    private void initRv() {
        // Every path that changes the question scrolls the title strip through this manager's
        // smoothScrollToPosition.
        layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTm.setLayoutManager(layoutManager);
        rvTm.addItemDecoration(new DeTitleDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(QuestTitleBean.class, new QuestItemViewBinder());
        // Titles are QuestTitleBean items drawn by QuestItemViewBinder.
        rvTm.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvTm.getItemAnimator()).setSupportsChangeAnimations(false);


        // PagerSnapHelper below makes this pager settle on one question per page.
        WrapContentLinearLayoutManager typeManager = new WrapContentLinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_detail.setLayoutManager(typeManager);
        questAdapter = new QuestAllJxAdapter(scoreRecordId, type);
        rv_detail.setAdapter(questAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_detail);
        rv_detail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state matters: the snapped view is the question now shown, and its
                // position becomes prePos, refreshing the same state as clickContinue; e.g. a
                // swipe from question 2 to 3 deselects title 2, selects 3 and updates the star for
                // question 3.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        View view = snapHelper.findSnapView(typeManager);
                        if (layoutManager != null && view != null) {
                            int position = layoutManager.getPosition(view);
                            // Snapping back to the same page leaves everything as it is.
                            if (prePos != position) {
                                layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), position);
                                ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
                                prePos = position;
                                ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
                                mAdapter.notifyDataSetChanged();
                                QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(position);
                                if ("0".equals(bean.getCollect())) {
                                    iv_star.setImageResource(R.drawable.img_star);
                                } else {
                                    iv_star.setImageResource(R.drawable.ha_star_fu);
                                }
                                if (bean.getCurrs() == null) {
                                    fb_jk.setVisibility(View.INVISIBLE);
                                } else {
                                    fb_jk.setVisibility(View.VISIBLE);
                                }

                                btn_continue.setText("下一题");
                                if (type == 1) {
                                    String time = Timeutils.getTime(bean.getUseTime());
                                    tv_title.setText("用时：" + time);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        // The "DATA" argument holds the question list; null or empty leaves both lists empty and
        // the icons unchanged.
        List<QuestAllBean> data = (List<QuestAllBean>) getArguments().getSerializable("DATA");
        if (data != null && data.size() > 0) {
            int size = data.size();
            Items items = new Items();
            // Titles are numbered from 1, so index 0 gets the name "1"; with prePos 2 the third
            // title, named "3", is the only one selected.
            for (int i = 0; i < size; i++) {
                QuestTitleBean bean = new QuestTitleBean();
                bean.setId("" + (i + 1));
                bean.setName("" + (i + 1));
                bean.setSelect(i == prePos);
                bean.setIsAnswer("0");
                items.add(bean);
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
            // The pager gets its list after the strip, so both hold the same number of items
            // before scrolling to prePos.
            questAdapter.setList(data);
            layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), prePos);
            rv_detail.scrollToPosition(prePos);
            QuestAllBean bean = data.get(prePos);
            if ("0".equals(bean.getCollect())) {
                iv_star.setImageResource(R.drawable.img_star);
            } else {
                iv_star.setImageResource(R.drawable.ha_star_fu);
            }
            if (bean.getCurrs() == null) {
                fb_jk.setVisibility(View.INVISIBLE);
            } else {
                fb_jk.setVisibility(View.VISIBLE);
            }
            if (type == 1) {
                String time = Timeutils.getTime(bean.getUseTime());
                tv_title.setText("用时：" + time);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XLYItemEvent event) {
        // The event's position is used directly as an index into both lists, so it must lie within
        // the question list.
        layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), event.getPosition());
        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
        prePos = event.getPosition();
        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
        mAdapter.notifyDataSetChanged();
        rv_detail.scrollToPosition(prePos);
        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
        if ("0".equals(bean.getCollect())) {
            iv_star.setImageResource(R.drawable.img_star);
        } else {
            iv_star.setImageResource(R.drawable.ha_star_fu);
        }
        if (bean.getCurrs() == null) {
            fb_jk.setVisibility(View.INVISIBLE);
        } else {
            fb_jk.setVisibility(View.VISIBLE);
        }

        btn_continue.setText("下一题");
        if (type == 1) {
            String time = Timeutils.getTime(bean.getUseTime());
            tv_title.setText("用时：" + time);
        }
        // The pager is redrawn after the move.
        questAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the base teardown stops events from reaching the fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
