/*
 * Shows one course's detail page: header facts, a horizontal outline strip, an expandable node
 * list under it, and a video player with next/previous, speed, quality and video-list controls.
 * initViewAndEvent reads the course and outline ids from the arguments and hands the outline path
 * to the presenter. After layout it builds the adapters and the player listener, then asks for the
 * load. The presenter answers through onDataUpdated, which fills the views, chooses the button
 * mode from ustype and price, and wires the player components. lbOutLineId, ustype and classId are
 * shared by the player callbacks, popups and getVideoUrl. Enrolment or payment success sets ustype
 * to "1" and pushes it into both adapters.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxNetTool;
import com.tamsiree.rxkit.view.RxToast;
import com.to.aboomy.pager2banner.Banner;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.cladetail.InfoWsPopup;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.pyclass.bean.NodeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeThreeBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeTwoBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyDeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyDetailBean;
import com.telnerel.peiyou.ui.pyclass.bean.VideoTitleBean;
import com.telnerel.peiyou.ui.pyclass.pop.PyCollectPopup;
import com.telnerel.peiyou.ui.pyclass.pop.PyDetailPopup;
import com.telnerel.peiyou.ui.pyclass.pop.PyVideoPopup;
import com.telnerel.peiyou.ui.pyclass.viewbinder.ExpandablePyAdapter;
import com.telnerel.peiyou.ui.pyclass.viewbinder.PyDetailViewBinder;
import com.telnerel.peiyou.ui.pyclass.viewbinder.TopLineAdapter;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeboDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.banner.ZoomOutPageTransformer;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;
import com.telnerel.peiyou.widget.macgic.SpeedControlView;
import com.telnerel.peiyou.widget.player.CompleteNPView;
import com.telnerel.peiyou.widget.player.INextPrevious;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for the speed control's three events.
 * onSelect opens the video list, onRateChange switches quality and onSpeedChange sets playback
 * speed.
 */
public class PyDetailFragment extends BaseMvpFragment<PyDetailPresenter> implements
        SpeedControlView.OnSelectListener,
        SpeedControlView.OnRateSwitchListener, SpeedControlView.OnSpeedSwitchListener, PyDetailContract.View {
    @BindView(R.id.tv_cla_name)
    TextView tv_cla_name;
    @BindView(R.id.afl)
    AutoFlowLayout afl;
    @BindView(R.id.tv_bm_count)
    TextView tv_bm_count;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_old)
    TextView tv_price_old;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.tv_bf_count)
    TextView tv_bf_count;
    @BindView(R.id.tv_tea_name)
    TextView tv_tea_name;
    @BindView(R.id.rl_ml)
    RecyclerView rl_ml;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_bm)
    AppCompatButton btn_bm;
    @BindView(R.id.v_old)
    View v_old;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cv_teacher)
    CircleImageView cv_teacher;
    /**
     * Adapter for the horizontal outline strip. onDataUpdated replaces its PyDeOneBean rows as a
     * whole, and expandItem reads them back by index.
     */
    private CommonAdapter mAdapter;
    /**
     * Shows the children of the selected outline row in mRecyclerView and tracks which node id is
     * highlighted as playing.
     */
    private ExpandablePyAdapter nodeAdapter;
    /**
     * Course id from the "pyId" argument, or null when that key is absent. It goes into the
     * collect, share, enrol, pay and play-url requests.
     */
    private String classId;
    /**
     * Introduction text and image from the last details. The introduction popup reads them when it
     * is built.
     */
    private String classJs;
    private String classImg;
    /**
     * Id of the outline node loaded into the player. It is null after initViewAndEvent until the
     * details or a user pick set it. Next/previous, the video list and the progress reports all
     * read it.
     */
    private String lbOutLineId;
    /**
     * "1" means the user may play the videos. It comes from the details and is forced to "1" for
     * free courses, after free enrolment and after a successful payment.
     */
    private String ustype;
    /**
     * "0" means not collected; any other value shows the filled star.
     */
    private String collect;
    /**
     * Price string from the details. onDataUpdated parses it as a double to choose free or paid
     * mode.
     */
    private String price;
    private String teacherId;

    /**
     * Outline path from the arguments, with an empty string for a missing key. It is passed to the
     * presenter, and after load the deepest non-empty id is highlighted.
     */
    private String oneId;
    private String twoId;
    private String threeId;
    private String fourId;
    /**
     * Holds at most one progress-report timer, because addTimeMill clears before adding.
     * onDestroyView sets it to null and initViewAndEvent recreates it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private StandardVideoController mController;
    /**
     * Cached popups. detailPopup and videoPopup are reset to null on each details load so they are
     * rebuilt with fresh data.
     */
    private PyDetailPopup detailPopup;
    private PyVideoPopup videoPopup;
    private PyCollectPopup popupView;
    private TitleView titleView;
    private SpeedControlView controlView;

    /**
     * Binder for the outline strip rows. It is kept so its selection can follow next/previous and
     * its play permission can follow ustype.
     */
    private PyDetailViewBinder pyDetailViewBinder;

    /**
     * Pending collect prompt for free courses. Both are kept so a reload or onDestroyView can
     * cancel the delayed run.
     */
    private MyHandler myHandler;
    private MyRunnable myRunnable;

    /**
     * Builds the fragment with the arguments initViewAndEvent reads: "pyId" and the optional
     * "oneId" to "fourId".
     */
    public static PyDetailFragment newInstance(Bundle args) {
        PyDetailFragment fragment = new PyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs when the fragment is brought back with new arguments. It shows a short loading popup,
     * makes sure the event subscription is active and reruns the full setup with the new bundle.
     */
    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .asLoading("正在加载中...")
                .show().delayDismiss(500);

        // The isRegistered check is needed because EventBus rejects registering the same
        // subscriber twice, and initViewAndEvent registers as well.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setArguments(args);
        initViewAndEvent();
    }

    /**
     * Toggles the collect state on the server with type "5". Only on status 0 does it flip the
     * local flag and star icon. The toast shows the server's data field in both cases.
     */
    @OnClick(R.id.iv_star)
    void clickStar() {
        JSONObject jsonArg = new JSONObject();
        jsonArg.put("id", classId);
        jsonArg.put("type", "5");

        OkGo.<String>post("https://curriculum.example/curriculum/insertOrDelCollect")
                .tag(this)
                .upJson(jsonArg.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        if (json.getIntValue("status") == 0) {
                            // The new state is derived from the local flag, so collect must match
                            // the server before the tap. onDataUpdated keeps it in step with each
                            // load.
                            if ("0".equals(collect)) {
                                collect = "1";
                                iv_star.setImageResource(R.drawable.ha_star_fu);
                            } else {
                                collect = "0";
                                iv_star.setImageResource(R.drawable.img_star);
                            }
                            RxToast.success(json.getString("data"));
                        } else {
                            RxToast.error(json.getString("data"));
                        }
                    }
                });
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        // Shares the course by id with type 5, using a fixed title, description and image.
        new ShareUtils.ShareBuilder().setId(classId)
                .setType(5).setResId(R.mipmap.share_img)
                .setTitle("我正在学习这节课程")
                .setDescription("快来和我一起上课吧！")
                .setShareWebAction(_mActivity)
                .build().show();
    }


    @OnClick(R.id.iv_back)
    void clickBack() {
        // Goes through the same back handling as the system back key, so a full-screen player
        // exits full screen first.
        onBackPressedSupport();
    }

    @OnClick(R.id.btn_kcjj)
    void clickKcJj() {
        // Built at the first tap after the details load, with the introduction text and image
        // known then.
        if (detailPopup == null) {
            detailPopup = (PyDetailPopup) new XPopup.Builder(_mActivity)
                    .moveUpToKeyboard(false)
                    .asCustom(new PyDetailPopup(_mActivity, classJs, classImg));
        }
        detailPopup.show();
    }

    /**
     * Opens the teacher page for the teacherId taken from the last details. An existing
     * PyTeacherFragment in the stack is reused with the new arguments. SINGLETASK brings it to the
     * top instead of stacking a second one.
     */
    @OnClick(R.id.btn_tea_jj)
    void clickTeacherJj() {
        Bundle args = new Bundle();
        args.putString("teacherId", teacherId);
        PyTeacherFragment actionFragment = _mActivity.findFragment(PyTeacherFragment.class);
        if (actionFragment == null) {
            actionFragment = PyTeacherFragment.newInstance(args);
        } else {
            actionFragment.setArguments(args);
        }
        start(actionFragment, SINGLETASK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance()
                .getFragmentComponent()
                .inject(this);
    }

    /**
     * Used for first display and again from onNewBundle. lbOutLineId is cleared so the previous
     * course's node is neither played nor reported. The disposable container is recreated if
     * onDestroyView set it to null.
     */
    @Override
    protected void initViewAndEvent() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .asLoading("正在加载中...")
                .show().delayDismiss(500);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.lbOutLineId = null;
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // Unlike the four path ids, pyId has no default, so a bundle without it leaves classId
        // null.
        classId = getArguments().getString("pyId");
        this.oneId = getArguments().getString("oneId", "");
        this.twoId = getArguments().getString("twoId", "");
        this.threeId = getArguments().getString("threeId", "");
        this.fourId = getArguments().getString("fourId", "");

        // The presenter gets the path before the load request, so it can use the path when it
        // builds the rows and the selected position.
        mPresenter.expandId(oneId, twoId, threeId, fourId);

        // Deferred until the view is attached. The adapters and the player listener then exist
        // before pullToRefresh, because onDataUpdated writes to both adapters and to mController.
        post(() -> {
            initRecycleView();

            pullToRefresh();

            initVideoPlayer();
        });
    }

    /**
     * Creates the controller, which is attached to the player only in onDataUpdated and
     * getVideoUrl. The state listener starts the report timer on PLAYING and stops it on PAUSED or
     * PLAYBACK_COMPLETED. Other states leave a running timer as it is.
     */
    private void initVideoPlayer() {
        if (mVideoView != null) {
            mController = new StandardVideoController(_mActivity);
            mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    if (playState == VideoView.STATE_PLAYING) {
                        addTimeMill(classId, lbOutLineId);
                    } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        mCompositeDisposable.clear();
                    }
                }
            });
        }
    }

    /**
     * Replaces any running timer with one that fires 120 s after the start and every 120 s after
     * that. Each tick sends a report with duration "2". Example: 5 uninterrupted minutes give
     * ticks at 120 s and 240 s, so two reports. 100 s of play, a pause, then 100 s more gives
     * none, because the pause clears the timer and PLAYING restarts the count.
     */
    private void addTimeMill(String currId, String outlineId) {
        mCompositeDisposable.clear();
        mCompositeDisposable.add(Observable.interval(120, 120, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getObserver(currId, outlineId)));
    }

    /**
     * The ids are fixed when the timer starts. Switching videos releases the player, and the next
     * PLAYING state starts a new timer with the new id. Report responses and timer errors are
     * ignored.
     */
    private DisposableObserver getObserver(String currId, String outlineId) {
        return new DisposableObserver<Object>() {

            @Override
            public void onNext(Object o) {
                JSONObject jsonArg = new JSONObject();
                jsonArg.put("duration", "2");
                jsonArg.put("currId", currId);
                jsonArg.put("outlineId", outlineId);

                OkGo.<String>post("https://statistics.example/lbCurrPlay/addLbCurrPlayData")
                        .upJson(jsonArg.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Each view is set up only if it is bound. The binder and node adapter receive ustype as it
     * stands then, which is null before the first details arrive. onDataUpdated later pushes the
     * real value through refreshUsType.
     */
    private void initRecycleView() {
        if (rl_ml != null) {
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity,
                    RecyclerView.HORIZONTAL, false);
            rl_ml.setLayoutManager(linearLayoutManager);

            WrapContentLinearLayoutManager linearLayoutManager1 = new WrapContentLinearLayoutManager(_mActivity);
            mRecyclerView.setLayoutManager(linearLayoutManager1);

            // Guards against stacking a second decoration when a reload reuses the same
            // RecyclerView.
            if (rl_ml.getItemDecorationCount() <= 0) {
                rl_ml.addItemDecoration(new DeboDecoration());
            }
            // A new adapter on every setup drops the rows of the previous course.
            mAdapter = new CommonAdapter();

            pyDetailViewBinder = new PyDetailViewBinder(this, ustype);
            mAdapter.register(PyDeOneBean.class, pyDetailViewBinder);

            rl_ml.setAdapter(mAdapter);

        }

        if (mRecyclerView != null) {
            nodeAdapter = new ExpandablePyAdapter(this, ustype);

            mRecyclerView.setAdapter(nodeAdapter);
        }
    }

    /**
     * Asks the presenter to load this course. The result arrives in onDataUpdated.
     */
    private void pullToRefresh() {
        mPresenter.pullToRefresh(classId);
    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
    }

    /**
     * Presenter callback with the outline rows, the course details and the row to select. A null
     * pyDetailBean still fills the outline strip but shows the course-removed toast and skips all
     * header, button and player setup.
     */
    @Override
    public void onDataUpdated(Items items, PyDetailBean pyDetailBean, int position) {
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();

        // Clamps a negative position to 0. Example: position -1 selects row 0. With 3 rows and
        // position 5, the strip scrolls and the node list is hidden.
        if (position < 0) {
            position = 0;
        }
        rl_ml.scrollToPosition(position);
        if (items.size() > position) {
            PyDeOneBean curr = (PyDeOneBean) items.get(position);
            // A row whose playUrl is "1" is playable itself and its children are not shown.
            // Otherwise its children fill the node list.
            if ("1".equals(curr.getPlayUrl())) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                nodeAdapter.setList(curr.getData());
            }
        } else {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }

        if (pyDetailBean != null) {
            tv_cla_name.setText(pyDetailBean.getName());

            String label = pyDetailBean.getLabel();

            // Old tags are removed first so a reload does not add a second set.
            afl.removeAllViews();
            if (label != null) {
                // Each comma-separated part becomes one tag view. Example: "a,b" gives two tags,
                // and an empty label gives one tag with empty text.
                String[] split1 = label.split(",");
                for (String appTag1 : split1) {
                    View attributeItem = LayoutInflater.from(afl.getContext())
                            .inflate(R.layout.attribute_item, null);
                    TextView tv_attr_tag = attributeItem.findViewById(R.id.tv_attr_tag);
                    tv_attr_tag.setText(appTag1);
                    afl.addView(attributeItem);
                }
            }

            String purchase = pyDetailBean.getPurchase();
            // A null or empty purchase count is shown as 0.
            if (TextUtils.isEmpty(purchase)) purchase = "0";
            purchase = purchase + "人已报名";
            tv_bm_count.setText(purchase);

            tv_keshi.setText(pyDetailBean.getClassNum() + "课时");
            tv_bf_count.setText(pyDetailBean.getPlayNum() + "次播放");

            Glide.with(this).load("https://images.example/" + pyDetailBean.getTeacherImg())
                    .into(cv_teacher);
            tv_tea_name.setText(pyDetailBean.getTeacherName());
            teacherId = pyDetailBean.getTeacherId();
            classImg = pyDetailBean.getIntroduceImg();
            classJs = pyDetailBean.getIntroduce();
            // Popups built from earlier data are built again at their next open.
            detailPopup = null;
            videoPopup = null;
            // Node to resume at. When it is empty, a playable node is chosen from the outline
            // further down.
            lbOutLineId = pyDetailBean.getLboutlineId();
            ustype = pyDetailBean.getUstype();
            price = pyDetailBean.getPrice();

            // Sets the button mode. ustype "1" gives continue-playing. Otherwise a price of 0 or
            // less gives free enrolment and any other price gives the pay flow.
            btn_bm.setEnabled(true);
            tv_price.setVisibility(View.VISIBLE);
            if ("1".equals(ustype)) {
                tv_price.setText("");
                btn_bm.setText("继续播放");
                btn_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button starts the player only when it is not already playing.
                        if (!mVideoView.isPlaying()) {
                            mVideoView.start();
                        }
                    }
                });
            } else {
                // A price of 0 or less counts as free. Example: "0.00" parses to 0.0. ustype is
                // set to "1" here, so the videos can play before enrolment and the code below
                // treats the user as entitled.
                if (Double.parseDouble(price) <= 0) {
                    ustype = "1";

                    tv_price.setText("免费");
                    WeakReference<PyDetailFragment> wr = new WeakReference<>(this);
                    // A pending prompt from an earlier load is cancelled so reloads do not queue
                    // several prompts.
                    if (myHandler != null && myRunnable != null) {
                        myHandler.removeCallbacks(myRunnable);
                    }
                    myHandler = new MyHandler();
                    myRunnable = new MyRunnable(wr);
                    // 5 * 60 * 1000 = 300000 ms, so the prompt appears five minutes after this
                    // load.
                    myHandler.postDelayed(myRunnable, 5 * 60 * 1000);

                    btn_bm.setText("免费报名");
                    btn_bm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a stored real name and class, the tap loads the profile and
                            // opens the completion dialog instead of enrolling. The dialog saves
                            // both on success, so the next tap goes on to enrol.
                            String realName = PreferenceUtils.getRealName();
                            String banji = PreferenceUtils.getBanji();
                            if (TextUtils.isEmpty(realName) ||
                                    TextUtils.isEmpty(banji)) {
                                getdata();
                            } else {
                                JSONObject jsonArg = new JSONObject();
                                jsonArg.put("productId", classId);
                                jsonArg.put("productType", "3");
                                jsonArg.put("price", price);
                                jsonArg.put("productName", pyDetailBean.getName());

                                OkGo.<String>post("https://user.example/User-Server/payZero")
                                        .upJson(jsonArg.toJSONString())
                                        .execute(new JsonCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                // The response can arrive after the fragment is
                                                // removed. This check keeps it from touching views
                                                // that are gone.
                                                if (!isAdded()) {
                                                    return;
                                                }
                                                JSONObject json = JSON.parseObject(response.body());
                                                if (json.getIntValue("status") == 0) {
                                                    ustype = "1";
                                                    // Without an activity the enrolment has still
                                                    // succeeded on the server. Only the toast asks for a
                                                    // refresh, and the views are left unchanged.
                                                    if (getActivity() != null) {
                                                        RxToast.success("报名成功！");

                                                        btn_bm.setText("已报名");
                                                        btn_bm.setEnabled(false);
                                                        tv_price_old.setVisibility(View.INVISIBLE);
                                                        v_old.setVisibility(View.INVISIBLE);
                                                        tv_price.setVisibility(View.INVISIBLE);

                                                        // Both lists switch to enrolled mode at once,
                                                        // matching what onEvent does after a payment.
                                                        pyDetailViewBinder.refreshUsType(ustype);
                                                        nodeAdapter.refreshUsType(ustype);
                                                    } else {
                                                        RxToast.error("报名成功，请从新刷新页面！");
                                                    }
                                                } else {
                                                    RxToast.error("报名失败，" + json.getString("msg"));
                                                }
                                            }
                                        });
                            }
                        }
                    });
                } else {
                    // Paid mode shows the price with a currency sign and sends the user to
                    // PayFragment. The result comes back as a PayEvent to onEvent.
                    tv_price.setText("￥"+price);

                    btn_bm.setText("立即报名");
                    btn_bm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String realName = PreferenceUtils.getRealName();
                            String banji = PreferenceUtils.getBanji();
                            if (TextUtils.isEmpty(realName) ||
                                    TextUtils.isEmpty(banji)) {
                                getdata();
                            } else {
                                // Paid enrolment uses "3" as currOrPackage, the same value the
                                // free path sends as productType. The order id is left null.
                                Bundle args = new Bundle();
                                args.putString("productId", classId);
                                args.putString("price", price);
                                args.putString("productName", pyDetailBean.getName());
                                args.putString("currOrPackage", "3");
                                args.putString("orderId", null);
                                args.putString("regionType", "-1");
                                PayFragment payFragment = PayFragment.newInstance(args);
                                start(payFragment);
                            }
                        }
                    });
                }
            }
            // Syncs the local collect flag with the server so clickStar flips from the right
            // state.
            collect = pyDetailBean.getCollect();
            if ("0".equals(collect)) {
                iv_star.setImageResource(R.drawable.img_star);
            } else {
                iv_star.setImageResource(R.drawable.ha_star_fu);
            }

            // Pushes the final ustype, including the free-course override, into both lists.
            pyDetailViewBinder.refreshUsType(ustype);
            nodeAdapter.refreshUsType(ustype);

            // The title view is rebuilt on every load and holds the course name until getVideoUrl
            // sets a node name.
            titleView = new TitleView(_mActivity);
            titleView.setTitle(pyDetailBean.getName());

            // Next and previous look up lbOutLineId in the presenter's flat video list by id. If
            // it is missing, currIndex stays 0, so next moves to index 1 and previous reports
            // there is none. Example: with 4 videos and the current at index 3, next only shows
            // the all-played toast.
            CompleteNPView completeNPView = new CompleteNPView(_mActivity, new INextPrevious() {
                @Override
                public void onNext() {
                    List<VideoTitleBean> videoList = mPresenter.getVideoList();
                    int size = videoList.size();
                    int currIndex = 0;
                    for (int i = 0; i < size; i++) {
                        if (lbOutLineId.equals(videoList.get(i).getId())) {
                            currIndex = i;
                            break;
                        }
                    }
                    if (currIndex >= size - 1) {
                        RxToast.warning("已经全部播放完了！");
                    } else {
                        // A negative nodeIndex means the video has no outline row to select, so
                        // only playback and the highlight change.
                        if (videoList.get(currIndex + 1).getNodeIndex() >= 0) {
                            pyDetailViewBinder.onNext(videoList.get(currIndex + 1).getNodeIndex());
                            expandItem(videoList.get(currIndex + 1).getNodeIndex());
                        }
                        // The player is released and lbOutLineId set before the new url is
                        // requested. refreshPlayId then moves the node highlight to the same id.
                        mVideoView.release();
                        lbOutLineId = videoList.get(currIndex + 1).getId();
                        getVideoUrl(lbOutLineId, videoList.get(currIndex + 1).getName(), true, 1);

                        nodeAdapter.refreshPlayId(lbOutLineId);
                    }
                }

                @Override
                public void onPrevious() {
                    List<VideoTitleBean> videoList = mPresenter.getVideoList();
                    int size = videoList.size();
                    int currIndex = 0;
                    for (int i = 0; i < size; i++) {
                        if (lbOutLineId.equals(videoList.get(i).getId())) {
                            currIndex = i;
                            break;
                        }
                    }
                    // Index 0 covers both the first video and an id not found in the list.
                    if (currIndex == 0) {
                        RxToast.warning("没有上一节了！");
                    } else {
                        if (videoList.get(currIndex - 1).getNodeIndex() >= 0) {
                            pyDetailViewBinder.onPrevious(videoList.get(currIndex - 1).getNodeIndex());
                            expandItem(videoList.get(currIndex - 1).getNodeIndex());
                        }

                        mVideoView.release();
                        lbOutLineId = videoList.get(currIndex - 1).getId();
                        getVideoUrl(lbOutLineId, videoList.get(currIndex - 1).getName(), true, 1);

                        nodeAdapter.refreshPlayId(lbOutLineId);
                    }
                }
            });

            ErrorView errorView = new ErrorView(_mActivity);

            controlView = new SpeedControlView(_mActivity);
            controlView.setOnSelectListener(this);
            controlView.setOnRateSwitchListener(this);
            controlView.setOnSpeedSwitchListener(this);
            // LinkedHashMap keeps insertion order, so the speeds are offered from 0.5x to 2.0x in
            // this order.
            LinkedHashMap<String, Float> speedMap = new LinkedHashMap<>();
            speedMap.put("0.5x", 0.5f);
            speedMap.put("0.75x", 0.75f);
            speedMap.put("1.0x", 1.0f);
            speedMap.put("1.5x", 1.5f);
            speedMap.put("2.0x", 2.0f);
            controlView.setSpeedData(speedMap);

            // Replaces the prepare view's play icon with the app's own drawable and shows the
            // course image as the thumbnail.
            PrepareView prepareView = new PrepareView(_mActivity);
            ImageView thumb = prepareView.findViewById(com.telnerel.peiyou.R.id.thumb);
            ImageView imgPlay = prepareView.findViewById(com.telnerel.peiyou.R.id.start_play);
            imgPlay.setBackground(null);
            imgPlay.setPadding(0,0,0,0);
                   Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.motivational_but_play_normal)
                    .into(imgPlay);

            Glide.with(this)
                    .load("https://images.example/" + pyDetailBean.getImgUrl())
                    .into(thumb);
            GestureView gestureView = new GestureView(_mActivity);

            // The controller gets the new components only after the details are known, because the
            // title, the thumbnail and the next/previous handlers depend on them.
            mController.addControlComponent(completeNPView, errorView, prepareView, controlView, titleView, gestureView);
            mVideoView.setVideoController(mController);

            // Entitled users get a prepare view that starts on tap, and a video is queued without
            // autoplay. The queued video is the resume node if given, otherwise the first playable
            // node of the outline.
            if ("1".equals(ustype)) {
                prepareView.setClickStart();
                if (!TextUtils.isEmpty(lbOutLineId)) {
                    nodeAdapter.refreshPlayId(lbOutLineId);
                    getVideoUrl(lbOutLineId, pyDetailBean.getName(), false, 1);
                }else{
                    if(items.size() > 0){
                        // Play the first playable node found along the first branch of the outline
                        PyDeOneBean aPo = (PyDeOneBean) items.get(0);
                        String oneId = null;
                        String videoName = null;
                        // Only the first child is checked at each level, going down at most four
                        // levels. A playable node in a later branch is not reached, and if none of
                        // these is playable nothing is queued. Example: row 0 not playable but its
                        // first child playable, so that child is queued.
                        if("1".equals(aPo.getPlayUrl())){
                            oneId = aPo.getId();
                            videoName = aPo.getName();
                        }else{
                            List<BaseNode> data = aPo.getData();
                            if(data.size() > 0){
                                NodeOneBean oPo = (NodeOneBean) data.get(0);
                                if("1".equals(oPo.getPlayUrl())){
                                    oneId = oPo.getId();
                                    videoName = oPo.getName();
                                }else{
                                    List<BaseNode> data2 = oPo.getData();
                                    if(data2.size() > 0){
                                        NodeTwoBean tPo = (NodeTwoBean) data2.get(0);
                                        if("1".equals(tPo.getPlayUrl())){
                                            oneId = tPo.getId();
                                            videoName = tPo.getName();
                                        }else{
                                            List<BaseNode> data3 = tPo.getData();
                                            if(data3.size() > 0){
                                                NodeThreeBean trPo = (NodeThreeBean) data3.get(0);
                                                if("1".equals(trPo.getPlayUrl())){
                                                    oneId = trPo.getId();
                                                    videoName = trPo.getName();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(oneId)) {
                            nodeAdapter.refreshPlayId(oneId);
                            getVideoUrl(oneId, videoName, false, 1);
                        }
                    }
                }
            } else {
                // For users not yet entitled, ustype is checked at tap time, so enrolment or
                // payment after the load lets the tap play. Without a resume node, the first entry
                // of the video list is used. With an empty list nothing plays.
                prepareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(ustype)) {
                            ((PrepareView) v).setClickStart();
                            if (TextUtils.isEmpty(lbOutLineId) && !mPresenter.getVideoList().isEmpty()) {
                                lbOutLineId = mPresenter.getVideoList().get(0).getId();
                            }
                            if (!TextUtils.isEmpty(lbOutLineId)) {
                                getVideoUrl(lbOutLineId, null, true, 1);
                            }
                        } else {
                            RxToast.warning("购买后才可以观看哦！");
                        }
                    }
                });
            }

            // The lesson banner scrolls vertically and advances every 5000 ms.
            TopLineAdapter topLineAdapter = new TopLineAdapter();
            topLineAdapter.setList(pyDetailBean.getReadLesson());
            banner.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            banner.setAutoTurningTime(5000);
            banner.addPageTransformer(new ZoomOutPageTransformer());
            banner.setAdapter(topLineAdapter);

            // Highlights the deepest id given in the arguments, with fourId first. This runs last,
            // so it overrides the resume-node highlight set above.
            if (!RxDataTool.isNullString(fourId)) {
                nodeAdapter.refreshPlayId(fourId);
            } else if (!RxDataTool.isNullString(threeId)) {
                nodeAdapter.refreshPlayId(threeId);
            } else if (!RxDataTool.isNullString(twoId)) {
                nodeAdapter.refreshPlayId(twoId);
            }
        } else {
            RxToast.error("该课程已下架，请观看其他课程！");
        }
    }

    /**
     * Loads the user's grade, region and school and always opens the completion dialog. Each value
     * missing from the response stays -1, and a non-zero status opens the dialog with all five at
     * -1.
     */
    private void getdata() {
        OkGo.<String>post("https://user.example/User-Server/userInfoSupplyHx")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int njId = -1;//年级
                        int shengId = -1;//省id
                        int shiId = -1;//市id
                        int quId = -1;//区id
                        int xuexiaoId = -1;//学校id
                        if (jsonObject.getIntValue("status") == 0) {
                            JSONObject info = jsonObject.getJSONObject("data");
                            info.getJSONArray("AllProvince");
                            JSONObject userInfo = info.getJSONObject("userInfo");
                            JSONObject userProvince = info.getJSONObject("userProvince");
                            JSONObject userCity = info.getJSONObject("userCity");
                            JSONObject userCounty = info.getJSONObject("userCounty");
                            JSONObject userSchool = info.getJSONObject("userSchool");

                            if (null != userInfo) {
                                njId = userInfo.getIntValue("gradeId");
                            }

                            // City is read only when province is present, and county only when
                            // city is present. A county id of 0 or more therefore means province
                            // and city were read as well.
                            if (null != userProvince) {
                                shengId = userProvince.getIntValue("id");

                                if (null != userCity) {
                                    shiId = userCity.getIntValue("id");

                                    if (null != userCounty) {
                                        quId = userCounty.getIntValue("id");
                                    }
                                }
                            }

                            if (null != userSchool) {
                                xuexiaoId = userSchool.getIntValue("schoolId");
                            }
                        }
                        int finalNjId = njId;
                        int finalShengId = shengId;
                        int finalShiId = shiId;
                        int finalQuId = quId;
                        int finalXuexiaoId = xuexiaoId;
                        showDialog(finalNjId, finalShengId, finalShiId, finalQuId, finalXuexiaoId);
                    }

                });
    }

    /**
     * Opens the completion dialog if the activity still exists. On submit it sends the profile ids
     * plus the typed name and class. The three region ids are sent together, and only when the
     * county id is 0 or more. Example: province 11, city 1101, county -1 sends no region fields.
     */
    private void showDialog(int finalNjId, int finalShengId, int finalShiId, int finalQuId, int finalXuexiaoId) {
        if (PyDetailFragment.this.getActivity() != null) {
            new XPopup.Builder(getContext())
                    .asCustom(
                            new InfoWsPopup(
                                    PyDetailFragment.this._mActivity,
                                    new OnSubmitClick() {
                                        @Override
                                        public void onSubSuccess(String banji, String name) {//完善信息

                                            JSONObject jsonArg = new JSONObject();
                                            if (finalQuId >= 0) {
                                                jsonArg.put("provinceId", finalShengId);
                                                jsonArg.put("cityId", finalShiId);
                                                jsonArg.put("countyId", finalQuId);
                                            }
                                            if (finalXuexiaoId >= 0) {
                                                jsonArg.put("schoolId", finalXuexiaoId);
                                            }
                                            if (finalNjId >= 0) {
                                                jsonArg.put("gradeId", finalNjId);
                                            }
                                            if (!TextUtils.isEmpty(name)) {
                                                jsonArg.put("userName", name);
                                            }
                                            if (!TextUtils.isEmpty(banji)) {
                                                jsonArg.put("clbum", banji);
                                            }

                                            // Here "this" is the OnSubmitClick instance, so the
                                            // fragment's cancelTag in onDestroyView does not match
                                            // this request.
                                            OkGo.<String>post("https://user.example/User-Server/userInfoSupply")
                                                    .tag(this)
                                                    .upJson(jsonArg.toJSONString())
                                                    .execute(new JsonCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            JSONObject json = JSON.parseObject(response.body());
                                                            if (json.getIntValue("status") == 0) {
                                                                // Storing name and class locally lets the enrol
                                                                // buttons' check pass on the next tap.
                                                                PreferenceUtils.setRealName(name);
                                                                PreferenceUtils.setBanji(banji);
                                                                RxToast.success("保存成功！");
                                                            } else {
                                                                RxToast.error(json.getString("msg"));
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Response<String> response) {
                                                            super.onError(response);
                                                            // An error without a message shows no toast.
                                                            if (response.message() != null)
                                                                RxToast.error("保存信息失败，请重试，原因：" + response.message());
                                                        }
                                                    });
                                        }

                                    }
                            ))
                    .show();
        } else {
            RxToast.warning("当前页面展示错误，请重试！");
        }
    }

    /**
     * A plain Handler created on the main thread in onDataUpdated, so the prompt runs on the main
     * thread.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

    /**
     * Shows the collect prompt anchored at the enrol button. In full screen it uses mode 1 and, if
     * the popup reports refresh when dismissed, clicks the enrol button. Otherwise it uses mode 0
     * with no callback.
     */
    private static class MyRunnable implements Runnable {
        private PyDetailFragment fragment;

        MyRunnable(WeakReference<PyDetailFragment> fragmentWeakReference) {
            fragment = fragmentWeakReference.get();
        }

        @Override
        public void run() {
            // Skips the prompt when the fragment is no longer attached at the time of the delayed
            // run.
            if (fragment != null && fragment.isAdded()) {
                if (fragment.mVideoView.isFullScreen()) {
                    fragment.popupView = (PyCollectPopup) new XPopup.Builder(fragment._mActivity)
                            .atView(fragment.btn_bm)
                            .hasShadowBg(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    if (fragment.popupView.isRefresh()) {
                                        fragment.btn_bm.callOnClick();
                                    }
                                }
                            })
                            .asCustom(new PyCollectPopup(fragment._mActivity, 1));
                    fragment.popupView.show();
                } else {
                    new XPopup.Builder(fragment._mActivity)
                            .atView(fragment.btn_bm)
                            .hasShadowBg(false)
                            .asCustom(new PyCollectPopup(fragment._mActivity, 0)).show();
                }
            }
        }
    }

    /**
     * Makes the node list visible and fills it with the children of outline row i. i comes from a
     * video's nodeIndex and must be a valid index into the strip's items.
     */
    public void expandItem(int i) {
        if (mRecyclerView.getVisibility() == View.INVISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        PyDeOneBean condition = (PyDeOneBean) mAdapter.getItems().get(i);
        nodeAdapter.setList(condition.getData());
    }

    /**
     * Releases the current video, sets the title when a name is given, stores outlineId in
     * lbOutLineId and requests the play path. type 0 also hides a visible node list and highlights
     * the id, though the calls in this class all pass 1. The player starts only when isPlay is
     * true.
     */
    public void getVideoUrl(String outlineId, String name, boolean isPlay, int type) {
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (titleView != null && name != null) {
            titleView.setTitle(name);
        }

        this.lbOutLineId = outlineId;
        if (type == 0) {
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                nodeAdapter.refreshPlayId(outlineId);
            }
        }

        OkGo.<String>get("https://curriculum.example/lbCurriculum/getPlayUrl/" + classId + "/" + outlineId)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (response.body() != null) {
                            JSONObject jsonObject1 = JSON.parseObject(response.body());
                            if (jsonObject1.getIntValue("status") == 0) {
                                // On Wi-Fi the high-definition URL is added first and used,
                                // otherwise standard definition. Both go to the quality menu, so
                                // the user can switch later through onRateChange.
                                LinkedHashMap<String, String> videoMap = new LinkedHashMap<>();
                                if (RxNetTool.isWifi(PyDetailFragment.this._mActivity)) {
                                    videoMap.put("超清", "https://videohd.example/" + jsonObject1.getString("data"));
                                    videoMap.put("标清", "https://videosd.example/" + jsonObject1.getString("data"));
                                    mVideoView.setUrl(videoMap.get("超清"));
                                } else {
                                    videoMap.put("标清", "https://videosd.example/" + jsonObject1.getString("data"));
                                    videoMap.put("超清", "https://videohd.example/" + jsonObject1.getString("data"));
                                    mVideoView.setUrl(videoMap.get("标清"));
                                }
                                controlView.setRateData(videoMap);
                                // The controller is attached again after the release at the top,
                                // before the optional start.
                                mVideoView.setVideoController(mController);
                                if (mVideoView != null) {
                                    if (isPlay) {
                                        mVideoView.start();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Handles payment results on the main thread. Success unlocks the page in the same way as free
     * enrolment. Failure opens the order list, posted so it starts after the event has been
     * dispatched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event.isPaySuccess()) {
            ustype = "1";

            btn_bm.setText("已报名");
            btn_bm.setEnabled(false);
            tv_price_old.setVisibility(View.INVISIBLE);
            v_old.setVisibility(View.INVISIBLE);
            tv_price.setVisibility(View.INVISIBLE);

            pyDetailViewBinder.refreshUsType(ustype);
            nodeAdapter.refreshUsType(ustype);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    start(new MyDdFragment());
                }
            });
        }
    }

    /**
     * Releases the player and cancels the pending prompt. It then disposes the timer and sets it
     * to null, which initViewAndEvent checks for. Last it cancels requests tagged with this
     * fragment and stops events, all before the view goes away.
     */
    @Override
    public void onDestroyView() {
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (myHandler != null && myRunnable != null) {
            //移除在post消息中传递的Runnable对象
            myHandler.removeCallbacks(myRunnable);
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }

        OkGo.getInstance().cancelTag(this);

        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * The player handles back first, for example to leave full screen. Otherwise the fragment is
     * popped. It always returns true, so back never passes to the activity from here.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mVideoView != null && mVideoView.onBackPressed()) {
            return true;
        }
        pop();
        return true;
    }

    /**
     * Player resume and pause follow the fragment lifecycle. The pause sends STATE_PAUSED, which
     * stops the report timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * When the popup is dismissed with a new pick, it switches to that video in the same order as
     * next and previous: strip selection, node list, release, url load, highlight.
     */
    @Override
    public void onSelect() {
        // The popup is built from a copy of the presenter's video list, again after new details
        // load. Other opens only update the highlighted id.
        if (videoPopup == null) {
            List<VideoTitleBean> videoBeans = mPresenter.getVideoList();

            List<MultiItemEntity> videoBeanList = new ArrayList<>();
            videoBeanList.addAll(videoBeans);
            videoPopup = (PyVideoPopup) new XPopup.Builder(getContext())
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            if (videoPopup.isRefresh()) {
                                lbOutLineId = videoPopup.getVideoId();
                                int currIndex = videoPopup.getCurrIndex();
                                // currIndex indexes the list captured when the popup was built,
                                // which matches the copy shown in the popup.
                                pyDetailViewBinder.onNext(videoBeans.get(currIndex).getNodeIndex());
                                expandItem(videoBeans.get(currIndex).getNodeIndex());
                                mVideoView.release();
                                getVideoUrl(lbOutLineId, videoBeans.get(currIndex).getName(), true, 1);
                                nodeAdapter.refreshPlayId(lbOutLineId);
                            }
                        }
                    })
                    .popupPosition(PopupPosition.Right)//右侧
                    .hasStatusBarShadow(true) //启用状态栏阴影
                    .asCustom(new PyVideoPopup(_mActivity, videoBeanList, lbOutLineId));
        } else {
            videoPopup.refreshVideoId(lbOutLineId);
        }
        // Makes the popup partly transparent on every open, the first and the later ones.
        videoPopup.setAlpha(0.7f);
        videoPopup.show();
    }

    /**
     * Applies the speed chosen from the map built in onDataUpdated.
     */
    @Override
    public void onSpeedChange(float currSpeed) {
        if (mVideoView != null) {
            mVideoView.setSpeed(currSpeed);
        }
    }

    /**
     * Loads the other quality's URL. replay(false) keeps the current position instead of starting
     * over.
     */
    @Override
    public void onRateChange(String videoUrl) {
        if (mVideoView != null) {
            mVideoView.setUrl(videoUrl);
            mVideoView.replay(false);
        }
    }
}
