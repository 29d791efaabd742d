/*
 * Shows one question of a question set inside a parent XLYDetailFragment: the question text and
 * image, a bottom sheet listing answers, and an answer button. Its arguments hold the question
 * bean and a type; initTm builds the screen only when the views are bound (initViewAndEvent) and
 * the page is visible (setUserVisibleHint), in whichever order these happen. When the question is
 * unanswered and type is not 1, the button opens a CustomTextFilePopup. After a successful submit
 * the bean is marked answered, the screen is rebuilt, and checkIsShowFinish either offers the
 * finish page or posts an XLYItemEvent that names another question. Answered questions, and all
 * questions when type is 1, load their answers page by page from the server into a multi-type
 * adapter.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.util.Utils;
import com.common.widget.adapter.DefaultAdapterWrapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.ItemMore;
import com.telnerel.peiyou.model.bean.xly.AllAnsBean;
import com.telnerel.peiyou.model.bean.xly.AnsBean;
import com.telnerel.peiyou.model.bean.xly.OtherAnsBean;
import com.telnerel.peiyou.model.bean.xly.XLYDetailBean;
import com.telnerel.peiyou.model.bean.xly.XLYTitleBean;
import com.telnerel.peiyou.model.event.XLYItemEvent;
import com.telnerel.peiyou.ui.xunlianying.viewbinder.XLYDeItemViewBinder;
import com.telnerel.peiyou.ui.xunlianying.viewbinder.XLYDeTitleViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DefaultUpDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class XLYItemFragment extends BaseFragment {
    /**
     * Argument key for the serialized question bean that newInstance stores and initViewAndEvent
     * reads back.
     */
    private static final String ITEM = "item";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;
    @BindView(R.id.design_bottom_sheet_bar)
    ConstraintLayout design_bottom_sheet_bar;
    @BindView(R.id.bottom_ts)
    TextView bottom_ts;
    @BindView(R.id.btn_start)
    AppCompatButton btn_start;
    @BindView(R.id.bottom_sheet_tv)
    TextView textView;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_tm)
    TextView tv_tm;
    @BindView(R.id.iv_tm)
    AppCompatImageView iv_tm;

    private CommonAdapter mAdapter;
    private XLYTitleBean itemBean;
    /**
     * 1-based page number for the answer query. initRV sets it to 1, load-more increments it, and
     * a failed load-more decrements it again.
     */
    private int currentIndex;
    /**
     * The "ITEMTYPE" argument, which defaults to 0. A value of 1 shows the "period ended" state,
     * with answers visible and the button disabled. getdata's parameter of the same name has
     * another meaning.
     */
    private int type;
    /**
     * Kept in a field so that onActivityResult can pass the image chosen in the gallery to the
     * open answer popup.
     */
    private CustomTextFilePopup mPopWindwo;
    /**
     * Together with isLoaded, this makes initTm run only when the page is visible and its views
     * are already bound.
     */
    private boolean isVisiable = false;
    private boolean isLoaded = false;

    public static XLYItemFragment newInstance(XLYTitleBean itemBean, int type
    ) {
        final Bundle args = new Bundle();
        args.putSerializable(ITEM, itemBean);
        args.putInt("ITEMTYPE", type);
        XLYItemFragment fragment = new XLYItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_tm)
    void clickImg() {
        // Showing the viewer needs a context, so nothing happens once the fragment is detached.
        if (isAdded()) {
            new XPopup.Builder(getContext())
                    .asImageViewer(iv_tm, "https://cdn.example/" + itemBean.getImg(), new ImageLoader())
                    .show();
        }

    }

    @OnClick(2131363722)
    void clickShare() {
        // Shares only while the fragment is nested in a parent fragment.
        if (isAdded() && getParentFragment() != null) {
            new ShareUtils
                    .ShareBuilder()
                    .setId("0")
                    .setType(4)
                    .setResId(R.mipmap.share_img)
                    .setTitle("趣味训练营")
                    .setDescription("发挥实力的时候到了，和我一起挑战知识关卡吧！")
                    .setShareWebAction(_mActivity)
                    .build()
                    .show();
        }

    }

    @OnClick(R.id.tv_yq)
    void clickYq() {
        if (isAdded() && getActivity() != null) {
            // RxPermissions emits a single boolean for the request, which is true only when both
            // storage permissions are granted.
            final RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
            )
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (!granted) {
                                RxToast.warning("读取内存卡权限被拒绝");
                            } else {
                                //分享好友
                                if (getContext() == null || getView() == null) return;
                                XPopup.Builder builder = new XPopup.Builder(getContext());
                                CustomEwmPopup popwindow = new CustomEwmPopup(getContext(), 0);
                                builder.asCustom(popwindow).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    @OnClick(2131363687)
    void clickPre() {
        // Posts the index of the previous question on the default EventBus. At position 0 it does
        // nothing.
        int position = itemBean.getPosition();
        if (position > 0) {
            XLYItemEvent event = new XLYItemEvent(position - 1, "");
            EventBus.getDefault().post(event);
        }
    }

    @OnClick(2131363651)
    void clickNext() {
        int position = itemBean.getPosition();
        // Example: with getAllSize() of 5, positions 0 to 3 post position + 1, and position 4, the
        // last, posts nothing.
        if (position < itemBean.getAllSize() - 1) {
            XLYItemEvent event = new XLYItemEvent(position + 1, "");
            EventBus.getDefault().post(event);
        }
    }


    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Expects the arguments that newInstance sets; a fragment created any other way has none
        // here.
        itemBean = (XLYTitleBean) getArguments().getSerializable(ITEM);
        type = getArguments().getInt("ITEMTYPE", 0);

        // Marks the views as ready. If the page is already visible, initTm runs now; otherwise
        // setUserVisibleHint runs it later.
        isLoaded = true;
        if (isVisiable) {
            initTm();
        }

    }

    /**
     * 初始化答案列表
     */
    private void initRV() {
        // A fresh answer list always starts from page 1 with a new adapter, so items from an
        // earlier initTm are replaced.
        currentIndex = 1;
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DefaultUpDecoration());

        mAdapter = new CommonAdapter();
        // Section headers are ItemMore rows and answers are XLYDetailBean rows, the two types
        // getdata builds.
        mAdapter.register(ItemMore.class, new XLYDeTitleViewBinder());
        mAdapter.register(XLYDetailBean.class, new XLYDeItemViewBinder());

        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves to the next page and calls getdata(1), which appends rows. A
                // failed request moves currentIndex back.
                mAdapter.showLoading();
                currentIndex++;
                getdata(1);
            }
        });

        mAdapter.setScrollSaveStrategyEnabled(true);
        mRecyclerView.setAdapter(mAdapter);

        // The first load uses mode 0, which adds the section headers and replaces any adapter
        // content.
        getdata(0);
    }


    private void initTm() {
        // Clearing the flag stops setUserVisibleHint from rebuilding the page again on later
        // visibility changes. Calls after a submit come straight from onSubSuccess.
        isLoaded = false;

        tv_count.setText("共" + itemBean.getAllSize() + "题");
        // The question text is capped at 100dp high and scrolls inside that height.
        tv_tm.setMaxHeight(Utils.dp2px(100F));
        tv_tm.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_tm.setText(itemBean.getContent());

        String pid = itemBean.getImg();
        // An empty or null image value hides the image view, and tapping it then cannot open the
        // viewer.
        if (TextUtils.isEmpty(pid)) {
            iv_tm.setVisibility(View.GONE);
        } else {
            iv_tm.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("https://cdn.example/" + pid)
                    .into(iv_tm);
        }

        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottom_sheet);

        // Only the exact string "0" counts as unanswered; null or any other value takes the
        // answered branch.
        if ("0".equals(itemBean.getIsAnswer())) {
            //未回答
            final WeakReference weakReference = new WeakReference<>(this);
            // Type 1 with an unanswered question still shows the answers, with the button disabled
            // as "period ended".
            if (type == 1) {
                //查看本期
                bottom_ts.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                btn_start.setText("本期已结束");
                btn_start.setEnabled(false);
                btn_start.setTextColor(Color.GRAY);
                btn_start.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_btn_green_dark));

                initRV();

                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // The bar fades as the sheet opens. At offset 0 (collapsed) its alpha is
                        // 1, and at offset 1 (expanded) it is 0.
                        design_bottom_sheet_bar.setAlpha(1 - slideOffset);
                    }
                });
            } else {

                bottom_ts.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);

                btn_start.setText("我来答");
                btn_start.setEnabled(true);
                btn_start.setTextColor(Color.WHITE);
                btn_start.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_btn_green));

                // Each tap makes a new popup and stores it in mPopWindwo, so an image result
                // reaches the most recent popup.
                btn_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopWindwo = new CustomTextFilePopup(getContext(), (XLYItemFragment) weakReference.get(), new OnSubmitClick() {
                            @Override
                            public void onSubSuccess(String status, String msg) {
                                // If the activity is finishing or destroyed, the result is ignored
                                // and no view is touched.
                                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {

                                } else {
                                    hideSoftInput();
                                    // Marks the question answered first, so the initTm call below
                                    // takes the answered branch and loads the answer list.
                                    itemBean.setIsAnswer("1");
                                    initTm();

                                    // Runs after the rebuild and decides which follow-up popup to
                                    // show.
                                    checkIsShowFinish();
                                }
                            }
                        });
                        new XPopup.Builder(getContext())
                                .autoOpenSoftInput(true)
                                .dismissOnTouchOutside(true)
                                .asCustom(mPopWindwo)
                                .show();
                    }
                });
            }
        } else {
            //已回答
            bottom_ts.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (type == 1) {
                btn_start.setText("本期已结束");
                btn_start.setTextColor(Color.GRAY);
                btn_start.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_btn_green_dark));
            } else {
                btn_start.setText("已回答");
                btn_start.setTextColor(Color.GRAY);
                btn_start.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_btn_green_dark));
            }
            // In both answered cases the button cannot start a new answer.
            btn_start.setEnabled(false);

            initRV();

            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    design_bottom_sheet_bar.setAlpha(1 - slideOffset);
                }
            });

        }

        // Tapping the sheet's text expands the sheet fully.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    private void checkIsShowFinish() {
        // The check runs inside a Runnable given to post, and does nothing if the fragment is
        // detached or has no parent by then.
        post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getParentFragment() != null) {
                    //第一步获取当前位置
                    int position = itemBean.getPosition();

                    //第二步改变item状态
                    final List<XLYTitleBean> allData = ((XLYDetailFragment) getParentFragment()).getAllData();
                    // The parent's list is indexed by the bean's position, so this marks the same
                    // question answered in the parent as well.
                    XLYTitleBean bean = allData.get(position);
                    bean.setIsAnswer("1");
                    //第三步，判断所有生状态
                    int prePos = 0;
                    boolean isAll = true;
                    for (int i = 0, len = allData.size(); i < len; i++) {
                        String isAnswer = allData.get(i).getIsAnswer();
                        if ("0".equals(isAnswer)) {
                            //第一道未回答的题
                            prePos = i;
                            isAll = false;
                            break;
                        }
                    }
                    // Every question is answered. Mode 1 of CustomWcPopup returns status "1" to
                    // open the finish page in place of the parent.
                    if (isAll) {
                        //第四步，如果没有未回答的题 弹出领奖 提示

                        new XPopup
                                .Builder(getContext())
                                .asCustom(new CustomWcPopup(
                                        getContext()
                                        , 1
                                        , new OnSubmitClick() {
                                    @Override
                                    public void onSubSuccess(String status, String msg) {
                                        if ("1".equals(status)) {
                                            //进入完成页
                                            XLYFinishFragment fragment = new XLYFinishFragment();
                                            ((XLYDetailFragment) getParentFragment()).startWithPop(fragment);
                                        }
                                    }
                                }))
                                .show();
                    } else {
                        //第五步  如果还有未回答的题 弹出回答完成
                        final int finalPrePos = prePos;
                        new XPopup
                                .Builder(getContext())
                                .asCustom(new CustomWcPopup(
                                        getContext()
                                        , 0
                                        , new OnSubmitClick() {
                                    @Override
                                    public void onSubSuccess(String status, String msg) {
                                        int curPos = itemBean.getPosition();
                                        int len = allData.size() - 1;
                                        if ("1".equals(status)) {
                                            // Example with 4 questions: from position 3, the last,
                                            // it jumps to the first unanswered question (1 in the
                                            // example above); from position 1 it moves to position
                                            // 2, even if that one is answered.
                                            if (curPos == len) {
                                                //如果是最后一个，跳转到第一道未回答的题
                                                XLYItemEvent event = new XLYItemEvent(finalPrePos, "");
                                                EventBus.getDefault().post(event);
                                            } else {
                                                //如果不是最后一个，点击后跳转
                                                XLYItemEvent event = new XLYItemEvent(curPos + 1, "");
                                                EventBus.getDefault().post(event);
                                            }
                                        }
                                    }
                                }))
                                .show();
                    }

                }
            }
        });
    }

    public XLYTitleBean getItems() {
        return itemBean;
    }

    /**
     * Opens the gallery, with the camera allowed, for a single compressed image. The result comes
     * back through onActivityResult with CHOOSE_REQUEST.
     */
    public void selectImgs() {
        hideSoftInput();
        PictureSelector.create(XLYItemFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .previewEggs(false)
                .minimumCompressSize(500)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Mode 0 is the first load: it adds the headers on page 1 and replaces the list. Mode 1 is
     * load-more: it appends rows and moves the page back on failure.
     */
    private void getdata(final int type) {
        String topicId = itemBean.getTopicId();
        //请求参数
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("page", currentIndex);
        // The page size of 8 must match the 8 in the no-more check below.
        jsonParams.put("limit", 8);
        jsonParams.put("topicId", topicId);
        String json = jsonParams.toJSONString();

        OkGo.<String>post("https://api.example/User-Server/queryAnswer")
                .tag(this)
                .upJson(json)
                .execute(new JsonCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("timu,sj", response.body());
                        JSONObject result = JSON.parseObject(response.body());
                        int code = result.getIntValue("status");
                        // Only status 0 counts as success; any other status shows the server's msg
                        // and, for load-more, moves the page back.
                        if (code == 0) {
                            String data = result.getString("data");
                            final AllAnsBean bens = JSON.parseObject(data, AllAnsBean.class);
                            // With no data, nothing changes and no row is added.
                            if (bens == null) {
                                return;
                            }
                            final Items items = new Items();
                            AnsBean rightAnsBean = bens.getQueryRightAnswer();
                            AnsBean queryMyAnswer = bens.getQueryMyAnswer();
                            // The correct answer and the user's own answer appear only on page 1
                            // of a first load, each under its own header.
                            if (type == 0 && currentIndex == 1) {
                                //1.添加正确答案
                                if (rightAnsBean != null) {
                                    ItemMore itemMore = new ItemMore(0, "正确答案", 0);
                                    items.add(itemMore);
                                    XLYDetailBean detailBeans = new XLYDetailBean();
                                    detailBeans.setAnswer(rightAnsBean.getAnswerContent());
                                    detailBeans.setAnswerImg(rightAnsBean.getAnswerStreamFile());
                                    items.add(detailBeans);
                                }
                                //2.添加我的答案
                                if (queryMyAnswer != null) {
                                    ItemMore itemMore = new ItemMore(1, "我的答案", 1);
                                    items.add(itemMore);
                                    XLYDetailBean detailBeans = new XLYDetailBean();
                                    detailBeans.setAnswer(queryMyAnswer.getAnswerContent());
                                    detailBeans.setAnswerImg(queryMyAnswer.getAnswerStreamFile());
                                    detailBeans.setName(queryMyAnswer.getNickName());
                                    detailBeans.setImg(queryMyAnswer.getPhotoUrl());
                                    detailBeans.setTime(queryMyAnswer.getCreateTime());
                                    items.add(detailBeans);
                                }
                            }
                            //3.添加其他答案
                            OtherAnsBean others = bens.getQueryOtherAnswer();

                            // The "other answers" header is added on the first page even when the
                            // server sends no other answers.
                            if (type == 0 && currentIndex == 1) {
                                ItemMore itemMore = new ItemMore(2, "其他答案", 2);
                                items.add(itemMore);
                            }
                            // With no others object the total stays 0, so the check currentIndex *
                            // 8 >= 0 shows "no more" at once.
                            int allSize = 0;
                            if (others != null) {
                                allSize = others.getTotal();
                                List<AnsBean> otherBeanList = others.getList();
                                if (otherBeanList != null && otherBeanList.size() > 0) {
                                    for (AnsBean ans : otherBeanList) {
                                        XLYDetailBean detailBeans = new XLYDetailBean();
                                        detailBeans.setAnswer(ans.getAnswerContent());
                                        detailBeans.setAnswerImg(ans.getAnswerStreamFile());
                                        detailBeans.setName(ans.getNickName());
                                        detailBeans.setImg(ans.getPhotoUrl());
                                        detailBeans.setTime(ans.getCreateTime());
                                        items.add(detailBeans);
                                    }
                                }
                            }
                            final int finalAllSize = allSize;
                            // The adapter is changed inside a Runnable given to post, after the
                            // rows are built.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (type == 0) {
                                        // A first load replaces every row and redraws the list;
                                        // load-more appends through addItems.
                                        mAdapter.setItems(items);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mAdapter.addItems(items);
                                    }
                                    // Each page holds up to 8 other answers, so after page n at
                                    // most n * 8 of them are loaded. For example, with a total of
                                    // 12 others, page two reaches 16 >= 12, so the footer
                                    // switches to no more.
                                    if (currentIndex * 8 >= finalAllSize) {
                                        mAdapter.showNoMore();
                                    }
                                    mAdapter.loadMoreComplete();
                                }
                            });
                        } else {
                            // Moves the page back so that the next load-more asks for the same
                            // page again.
                            if (type == 1) {
                                currentIndex--;
                                mAdapter.loadMoreComplete();
                            }
                            RxToast.error("加载失败，原因：" + result.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error on load-more also moves the page back and ends the
                        // loading footer.
                        if (type == 1) {
                            currentIndex--;
                            mAdapter.loadMoreComplete();
                        }
                        if (response.message() != null) {
                            RxToast.error("加载失败，原因：" + response.message());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is used. The first selected image's compressed path
        // goes to the open answer popup, if there is one.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                String compressPath = images.get(0).getCompressPath();
                if (mPopWindwo != null) {
                    mPopWindwo.setFilePath(compressPath);
                }
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores the visibility so that initViewAndEvent knows whether to build the page at once.
        isVisiable = isVisibleToUser;
        // Rebuilds only when the views are bound and initTm has not run since. A loading popup
        // covers the page for 500 ms while initTm runs.
        if (isVisibleToUser && isLoaded) {
            LoadingPopupView mLoading = (LoadingPopupView) new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .asLoading("正在加载中...")
                    .show();
            mLoading.delayDismissWith(500, new Runnable() {
                @Override
                public void run() {
                }
            });
            initTm();
        }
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

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound with @BindView and @OnClick above.
        return R.layout.fragment_xly_item;
    }
}
