/*
 * Home "all" tab: a two-column grid of mixed item types, filled through the presenter by
 * pull-to-refresh and load-more. Taps are routed by item type to detail screens, a network lookup
 * or inline playback. One VideoView is shared across the list and moved into whichever row's
 * PrepareView is tapped. mCurPos records the row that is playing. releaseVideoView, the idle-state
 * listener and the detaching of that row all reset mCurPos to NO_POSITION, so startPlay can tell
 * whether anything else is playing. Pending OkGo requests carry this fragment as their tag and are
 * cancelled in onDestroyView.
 */
package com.telnerel.peiyou.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.util.Utils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxNetTool;
import com.tamsiree.rxkit.view.RxToast;
import com.umeng.socialize.utils.ContextUtil;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.code.ScanerCodeActivity;
import com.telnerel.peiyou.ui.home.bean.ItemBean;
import com.telnerel.peiyou.ui.home.bean.ItemHjBean;
import com.telnerel.peiyou.ui.home.viewbinder.HomeAdapter;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.sousuo.SousuoFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.video.DefinitionControlView;
import com.telnerel.peiyou.widget.adapter.HomeAllDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：首页
 * 首页全部
 */
public class HomeAllFragment extends BaseMvpFragment<HomeAllPresenter> implements HomeAllContract.View, DefinitionControlView.OnRateSwitchListener {
    /**
     * Bundle key under which newInstance stores the nianjiId argument.
     */
    private static final String NIANJIID = "nianjiId";
    /**
     * Created in initViewAndEvent; the span lookup and both click listeners index into its data by
     * adapter position.
     */
    private HomeAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Kept as a field because startPlay needs findViewByPosition to check that the tapped row is
     * laid out.
     */
    private WrapContentGridLayoutManager layoutManager;
    /**
     * The single inline player, built once in initVideoView. It is moved between rows instead of
     * being recreated.
     */
    private VideoView mVideoView;
    //控制器
    private StandardVideoController mController;

    /**
     * The error, complete and title views are kept so startPlay can retitle the player for each
     * row.
     */
    private ErrorView mErrorView;

    private CompleteView mCompleteView;

    private TitleView mTitleView;

    /**
     * Added to the controller only when playback starts, and removed again on the next start so it
     * is never present twice.
     */
    private DefinitionControlView mDefinitionControlView;
    /**
     * Adapter position of the row hosting the player, or NO_POSITION when none does. It is set
     * only after the URL request succeeds.
     */
    protected int mCurPos = RecyclerView.NO_POSITION;

    @OnClick(R.id.search)
    void clickSearch() {
        ((MainFragment) getParentFragment()).start(SousuoFragment.newInstance(0, 0));
    }

    @OnClick(R.id.scan)
    void clickScan() {
        // RxPermissions emits whether all the listed permissions were granted, so onNext runs with
        // one combined flag.
        new RxPermissions(_mActivity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean grant) {
                        // The result can arrive after the fragment has lost its view, and in that
                        // case nothing is opened.
                        if (getContext() == null || getView() == null) return;
                        if (!grant) {
                            // On refusal it opens this app's system settings page so the user can
                            // grant access there, and explains with a toast.
                            Uri packageURI = Uri.parse("package:" + ContextUtil.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            RxToast.error("拒绝相机权限将无法使用扫描功能");
                        } else {
                            Intent intent = new Intent(getActivity(), ScanerCodeActivity.class);
                            startActivity(intent);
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

    public HomeAllFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment HomeAllFragment.
     */
    public static HomeAllFragment newInstance(int nianjiId) {
        // The grade id travels in the arguments Bundle under NIANJIID.
        HomeAllFragment fragment = new HomeAllFragment();
        Bundle args = new Bundle();
        args.putInt(NIANJIID, nianjiId);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.kk)
    void clickKk() {
        MainFragment parentFragment = ((MainFragment) getParentFragment());
        // Returns when the fragment has no parent, so the cast cannot be used on null.
        if (parentFragment == null) return;

        parentFragment.getIsClassPlaying(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_all;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // 设置最外层的layout
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullToRefresh();
            }
        });

        // The grid has 2 spans; the lookup decides how many of them each item takes.
        layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Types 8 and 9 take one span, so two of them share a row; every other type takes both.
        // Example: types [3, 8, 9, 8] lay out as 3 alone, then 8 beside 9, then 8 alone.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = mAdapter.getData().get(position).getItemType();

                // 类型8、9占半行
                if (itemType == 8 || itemType == 9) {
                    return 1;
                }
                return 2;
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(layoutManager);

        // Adds the spacing decoration only if none is present, so running this setup again on the
        // same RecyclerView doesn't stack it.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new HomeAllDecoration());
        }

        mAdapter = new HomeAdapter(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Routes by item type: 11 is video, 3, 6, 8, 9 and 10 go through startTurn, 4 is a
                // collection, and 12 is an FM entry fetched from the network. Other types do
                // nothing.
                MultiItemEntity item = mAdapter.getData().get(position);
                final int itemType = item.getItemType();

                if (itemType == 11) {
                    ItemBean data = (ItemBean) item;
                    if (data == null) return;

                    // A tap on the PrepareView starts inline playback in that row. A tap anywhere
                    // else in a type-11 row opens its detail screen.
                    if (view instanceof PrepareView) {
                        startPlay(data, position);
                        return;
                    }

                    // The inline player is released before leaving, so it doesn't keep playing
                    // behind the new activity.
                    releaseVideoView();

                    // contentId must be a decimal integer string, otherwise Integer.parseInt
                    // throws NumberFormatException.
                    int id = Integer.parseInt(data.getContentId());
                    Intent intent = new Intent(_mActivity, LiZhiDetailActivity.class);
                    intent.putExtra("ID_", id);
                    intent.putExtra("INDEX", 0);
                    startActivity(intent);
                } else if (itemType == 3 || itemType == 6 || itemType == 8 || itemType == 9 || itemType == 10) {
                    ItemBean data = (ItemBean) item;
                    if (data == null) return;

                    startTurn(data.getType(), data);
                } else if (itemType == 4) {
                    // Passes the group title and its list to LoadMoreFragment with type "1". The
                    // cast requires the list returned by getDatas to be Serializable.
                    ItemHjBean data = (ItemHjBean) item;

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("title", data.getTitle());
                    bundle.putSerializable("content", (Serializable) data.getDatas());

                    LoadMoreFragment fragment = LoadMoreFragment.newInstance(bundle);
                    ((MainFragment) getParentFragment()).start(fragment);
                } else if (itemType == 12) {//心理FM
                    ItemBean data = (ItemBean) item;
                    if (data == null) return;
                    // The FM id is posted as {"fmId": id}; the detail screen opens only once the
                    // response arrives.
                    String fmId = data.getContentId();

                    JSONObject object = new JSONObject();
                    object.put("fmId", fmId);
                    // Tagged with this fragment so onDestroyView's cancelTag also drops this
                    // request.
                    OkGo.<String>post("https://curriculum.example/mentality/getFMDetails")
                            .tag(HomeAllFragment.this)
                            .upJson(object.toJSONString())
                            .execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response == null) return;
                                    if (response.body() == null) return;
                                    // A status of 0 means success. Its "data" object is re-read by
                                    // Gson into an XinLiFMBean, wrapped in a one-element list
                                    // under "DATA", and that Bundle is itself sent as the "DATA"
                                    // extra. Any other status is ignored without feedback.
                                    JSONObject jsonObj = JSON.parseObject(response.body());
                                    int status = jsonObj.getIntValue("status");
                                    if (status == 0) {
                                        JSONObject object = jsonObj.getJSONObject("data");
                                        String jsonStr = object.toJSONString();
                                        XinLiFMBean resultBean = new Gson().fromJson(jsonStr, XinLiFMBean.class);

                                        List<XinLiFMBean> list = new ArrayList<>();
                                        list.add(resultBean);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("DATA", (Serializable) list);

                                        Intent intent = new Intent(_mActivity, XinLiDetailActivity.class);
                                        intent.putExtra("DATA", bundle);
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }
        });
        // Child-view clicks use the same startTurn routing as item clicks. The cast assumes the
        // clicked row holds an ItemBean.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItemBean data = (ItemBean) adapter.getData().get(position);
                if (data == null) return;

                startTurn(data.getType(), data);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // 让其放在相同的地方enter
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Triggers the refresh listener once, so the first page loads through pullToRefresh.
        mRefreshLayout.autoRefresh();

        // Scrolling the row that hosts the player out of view stops playback, unless the player is
        // full screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    // Only child 0 is checked, because startPlay inserts the player at index 0 of
                    // the container.
                    if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }
        });

        // Must run after the adapter is set up and before any tap reaches startPlay, which uses
        // the controller and views built there.
        initVideoView();
    }

    /**
     * Opens a detail screen by the item's type string: "0" opens ClassDetailFragment and "1" opens
     * TcDetailFragment, both with the id parsed as an int. "2" opens PyDetailFragment with the id
     * kept as a string under "pyId". Any other value does nothing.
     */
    private void startTurn(String type, ItemBean data) {
        if ("0".equals(type)) {
            String id = data.getContentId();
            ((MainFragment) getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
        } else if ("1".equals(type)) {
            String id = data.getContentId();
            ((MainFragment) getParentFragment()).start(TcDetailFragment.newInstance(Integer.parseInt(id)));
        } else if ("2".equals(type)) {
            String id = data.getContentId();
            Bundle bundle = new Bundle();
            bundle.putString("pyId", id);
            ((MainFragment) getParentFragment()).start(PyDetailFragment.newInstance(bundle));
        }
    }

    protected void initVideoView() {
        mVideoView = new VideoView(getActivity());
        // On reaching STATE_IDLE the player detaches itself from its row and clears mCurPos, so
        // the next startPlay sees no active row.
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //回到空闲状态时重置
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                    mCurPos = RecyclerView.NO_POSITION;
                }
            }
        });
        // Not added to the controller here; startPlay adds it each time playback starts in a row.
        mDefinitionControlView = new DefinitionControlView(_mActivity);
        mDefinitionControlView.setOnRateSwitchListener(this);
        //控制器
        mController = new StandardVideoController(getActivity());
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(getActivity());
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(getActivity());
        mController.addControlComponent(mTitleView);

        //手势
        mController.addControlComponent(new GestureView(getActivity()));
        // Lets the controller follow device rotation; releaseVideoView forces portrait back.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }

    protected void startPlay(ItemBean data, int position) {
        // Tapping the row that is already playing does nothing. Tapping another row first releases
        // the current one.
        if (mCurPos == position) return;
        if (mCurPos != RecyclerView.NO_POSITION) {
            releaseVideoView();
        }

        String title = data.getTitle();

        // The title is set before the laid-out check, so a row that returns early still leaves its
        // title on the player.
        mTitleView.setTitle(title);

        View itemView = layoutManager.findViewByPosition(position);
        // A row that is not laid out yet has no container to host the player, so nothing starts.
        if (itemView == null) return;

        PrepareView prepareView = (PrepareView) mAdapter.getViewByPosition(position, R.id.prepare_view);
        FrameLayout playerContainer = (FrameLayout) mAdapter.getViewByPosition(position, R.id.player_container);

        if (mController != null) {
            // Removes the definition control and this row's PrepareView before adding them again,
            // so repeated taps never register them twice.
            mController.removeView(mDefinitionControlView);
            mController.removeView(prepareView);
        }

        mController.addControlComponent(mDefinitionControlView);

        // The row's own PrepareView is added with the flag true, unlike the other components.
        mController.addControlComponent(prepareView, true);

        // Detaches the player from its previous row before inserting it at index 0, underneath the
        // row's other children.
        Utils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);

        //播放之前将VideoView添加到VideoViewManager
        VideoViewManager.instance().add(mVideoView, "list");
        // The row's content id is appended to the path. Playback starts and mCurPos is set only on
        // status 0, so a second tap on the same row before the reply sends another request.
        OkGo.<String>post("https://curriculum.example/motivational/getVideoUrl/" + data.getContentId())
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        int status = object.getIntValue("status");
                        if (status == 0) {
                            String highUrl = object.getJSONObject("data").getString("highUrl");
                            String lowUrl = object.getJSONObject("data").getString("lowUrl");

                            LinkedHashMap<String, String> videos = new LinkedHashMap<>();

                            // On Wi-Fi, "超清" is listed first and played; otherwise "标清" leads.
                            // Both paths are appended to the same storage base.
                            if (RxNetTool.isWifi(_mActivity)) {
                                videos.put("超清", "https://video-bucket.obs.example/" + highUrl);
                                videos.put("标清", "https://video-bucket.obs.example/" + lowUrl);
                                mVideoView.setUrl(videos.get("超清"));
                            } else {
                                videos.put("标清", "https://video-bucket.obs.example/" + lowUrl);
                                videos.put("超清", "https://video-bucket.obs.example/" + highUrl);
                                mVideoView.setUrl(videos.get("标清"));
                            }

                            mDefinitionControlView.setData(videos);
                            // The controller is re-attached before start, so the components added
                            // above for this row take effect.
                            mVideoView.setVideoController(mController);
                            mVideoView.start();
                            mCurPos = position;
                        } else {
                            RxToast.error(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A toast is shown only when the failed response carries a message.
                        if (response.message() != null) {
                            RxToast.error("视频加载错误，原因：" + response.message());
                        }
                    }
                });
    }

    private void releaseVideoView() {
        // Besides releasing, it leaves full screen and restores portrait, which undoes any
        // rotation allowed by setEnableOrientation. It clears mCurPos directly rather than waiting
        // for the state listener.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = RecyclerView.NO_POSITION;
    }

    /**
     * 初始化数据
     */
    private void pullToRefresh() {
        // Always asks for repo 0 and page 0; the data comes back through onDataUpdated.
        mPresenter.pullToRefresh(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Playback follows the fragment: it resumes on start and pauses on stop.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDataUpdated(List<MultiItemEntity> newData, int type) {
        // STATE_INITIAL and STATE_REFRESHING replace the list, and a refresh also redraws every
        // item. STATE_LOAD_MORE appends and ends load-more. Any other type leaves the indicators
        // running.
        switch (type) {
            case HomeAllPresenter.STATE_INITIAL:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mAdapter.setList(newData);
                break;
            case HomeAllPresenter.STATE_REFRESHING:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mAdapter.setList(newData);
                mAdapter.notifyDataSetChanged();
                break;
            case HomeAllPresenter.STATE_LOAD_MORE:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.addData(newData);
                // After appending, a synthetic ACTION_CANCEL is sent to the list to end any touch
                // gesture still in progress.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                break;
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        // false finishes both the refresh and the load-more indicators; true changes nothing.
        if (!isRefreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadFailed() {
        // finishRefresh(false) ends the refresh and marks it as failed.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment, covering both startPlay and the FM
        // lookup, so no callback touches views after they are gone.
        OkGo.getInstance().cancelTag(this);
        if (mVideoView != null) {
            mVideoView.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onRateChange(String url) {
        // Switches the inline player to the chosen definition's URL, then restarts it with
        // replay(false).
        if (mVideoView != null) {
            mVideoView.setUrl(url);
            mVideoView.replay(false);
        }
    }

}
