/*
 * Shows one motivational lesson: its details and counters come from the server, its video plays in
 * one of two qualities, and its comments page into a pull-to-refresh list. initViewAndEvent reads
 * the lesson id and list index from the intent, sets up the list and player, then calls getdata(0)
 * and getComList(0). getdata with flag 0 also fetches the video URLs and starts playback. Like,
 * collect and comment-count state lives in fields that the tap handlers change at once and post to
 * the server; on destroy, if anything changed, a LiZhiEvent carries that state back with the
 * index. A comment input fragment is shown in the contain frame and closed by Common events with
 * ids -2 or -10, and every request is tagged with this activity so onDestroy can cancel them.
 */
package com.telnerel.peiyou.ui.lizhi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxNetTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.base.IBaseActivity;
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.model.bean.common.CommonWrite;
import com.telnerel.peiyou.model.event.LiZhiEvent;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.common.CommonLiZhiFragment;
import com.telnerel.peiyou.ui.common.viewbinder.CommonViewBinder;
import com.telnerel.peiyou.ui.common.viewbinder.CommonWriViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.video.DefinitionControlView;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRateSwitchListener so the quality menu built in initVideoPlayer reports a chosen
 * URL to onRateChange.
 */
public class LiZhiDetailActivity extends BaseActivity implements IBaseActivity, DefinitionControlView.OnRateSwitchListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_common)
    ImageView ivCommon;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lz_name)
    TextView tvLzName;

    private boolean isChange;//是否改变了收藏、点赞或评论
    /**
     * These start from the details response and follow the taps on this screen.
     */
    private boolean isZan;
    private boolean isCollect;
    /**
     * List position from the "INDEX" extra, sent back unchanged in the LiZhiEvent so the caller
     * can update that row.
     */
    private int index;
    private int zanCount;
    /**
     * Server flag for collected, 0 or 1; isCollect mirrors it as a boolean.
     */
    private int collect;
    private int starCount;
    /**
     * Server flag for liked, 0 or 1; isZan mirrors it as a boolean.
     */
    private int great;
    private int commonCount;

    /**
     * Shares this lesson by id as type 2, with a fixed title, description and image.
     */
    @OnClick(R.id.iv_share)
    void clickShare() {
        ShareUtils share = new ShareUtils.ShareBuilder()
                .setId("" + id)
                .setType(2)
                .setResId(R.mipmap.share_img)
                .setTitle("励志！为了梦想而努力！")
                .setDescription("励志课堂——献给每个奔跑在梦想路上的孩子")
                .setShareWebAction(LiZhiDetailActivity.this)
                .build();
        share.show();
    }

    /**
     * Liking is one-way: only when great is 0 is the count raised and the request sent; isChange
     * is still set on later taps, so onDestroy posts the event anyway.
     */
    @OnClick(R.id.iv_zan)
    void clickZan() {
        isChange = true;
        if (great == 0) {
            zanCount++;
            tvZan.setText("" + zanCount);
            great = 1;
            isZan = true;
            ivZan.setImageDrawable(ResourcesCompat.getDrawable(ivZan.getResources(), R.drawable.motivational_ic_praise_selected, null));
            // Flag 1 sends the lesson id under the key "id" to the like endpoint.
            clickStarOrZan(1);
        }
    }

    /**
     * Toggles the collect state and count locally, e.g. starCount 5 with collect 0 becomes 6 with
     * collect 1, and a second tap returns to 5 and 0.
     */
    @OnClick(R.id.iv_star)
    void clickStar() {
        isChange = true;
        if (collect == 0) {
            starCount++;
            tvStar.setText("" + starCount);
            collect = 1;
            isCollect = true;
            ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_selected, null));
        } else {
            starCount--;
            tvStar.setText("" + starCount);
            collect = 0;
            isCollect = false;
            ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_normal, null));
        }
        // The same request is sent in both directions; it carries only the lesson id, not whether
        // this tap collected or uncollected.
        clickStarOrZan(0);
    }

    /**
     * Flag 0 posts the id as "motivationalId" to the collect endpoint; any other flag posts it as
     * "id" to the like endpoint. The reply is not read, and the counters already changed on screen
     * are left as they are when the request fails.
     */
    private void clickStarOrZan(int flag) {
        JSONObject json = new JSONObject();
        String url = "";
        if (flag == 0) {
            json.put("motivationalId", id);
            url = "https://curriculum.school.example/motivational/insertLZClassCollect";
        } else {
            json.put("id", id);
            url = "https://curriculum.school.example/motivational/insertGreat";
        }
        PostRequest<String> mRequest = OkGo.<String>post(url).tag(this).upJson(json.toJSONString());
        mRequest.execute(new JsonCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        finish();
    }

    /**
     * Lesson id from the "ID_" extra, -1 when the extra is missing; sent in every request and used
     * for sharing and the comment fragment.
     */
    private int id;
    /**
     * One-based comment page number sent as "page".
     */
    private int currentIndex;
    /**
     * Sort order sent with each comment page request; set to 2 in initViewAndEvent and not changed
     * elsewhere here.
     */
    private int sort;

    private CommonAdapter mAdapter;
    private StandardVideoController mController;
    private DefinitionControlView mDefinitionControlView;

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_lizhi_detail;
    }

    @BindView(R.id.contain)
    FrameLayout contain;
    /**
     * Comment input fragment; non-null only while it is shown in contain, which is how back
     * presses and events know to close it first.
     */
    private CommonLiZhiFragment fragment;

    @Override
    public void initViewAndEvent() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        // Registration is needed for both onEvent handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);

        isChange = false;

        currentIndex = 1;
        sort = 2;
        id = getIntent().getIntExtra("ID_", -1);
        index = getIntent().getIntExtra("INDEX", 0);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it; getComList's error path steps it back so
                // a retry asks for the same page.
                currentIndex = currentIndex + 1;
                getComList(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the details with flag 1, which updates texts and counters
                // without refetching and restarting the video.
                currentIndex = 1;  //重新回到第一页
                getdata(1);
                getComList(0);
            }
        });

        // Every position spans both columns, so the grid lays out one full-width item per row.
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        // The CommonWrite binder receives this activity, while the Common binder for each comment
        // does not.
        mAdapter.register(CommonWrite.class, new CommonWriViewBinder(LiZhiDetailActivity.this, 0));
        mAdapter.register(Common.class, new CommonViewBinder(0));
        mRecyclerView.setAdapter(mAdapter);
        // Turning off change animations keeps rows from cross-fading each time the list is
        // refreshed through notifyDataSetChanged; the cast needs the default item animator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // The player must be set up before getdata, because its video callback uses mController
        // and mDefinitionControlView.
        initVideoPlayer();
        getdata(0);
        getComList(0);
    }

    /**
     * Requests page currentIndex with 10 comments. Flag 0 replaces the whole list with a
     * CommonWrite header followed by that page; flag 1 appends the page without a header.
     */
    private void getComList(int flag) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("page", currentIndex);
        json.put("limit", 10);
        json.put("sort", sort);
        PostRequest<String> mRequest = OkGo.<String>post("https://curriculum.school.example/motivational/getLZClassCommentDetails").tag(this).upJson(json.toJSONString());
        mRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                JSONObject object = jsonObject.getJSONObject("data");

                Items items = new Items();
                if (flag == 0) {
                    items.add(new CommonWrite());
                }
                // Stays 0 when the reply has no "data", so no-more-data is then signalled once the
                // header alone is listed.
                int total = 0;
                if (object != null) {
                    total = object.getIntValue("total");
                    JSONArray jsonArray = object.getJSONArray("list");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // fastjson's array is turned back into text and parsed by Gson so each
                        // element maps to a Common.
                        JsonArray jsonElements = parser.parse(jsonArray.toString()).getAsJsonArray();
                        for (JsonElement element : jsonElements) {
                            Common comment = gson.fromJson(element, Common.class);
                            items.add(comment);
                        }
                    }
                }
                if (flag == 0) {
                    mAdapter.setItems(items);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                    // The +1 counts the header row. Example: total 23 needs three pages of 10, 10
                    // and 3; the list then holds 1 + 23 = 24 items, and 24 >= 24 marks no more
                    // data.
                    if (mAdapter.getItems().size() >= (total + 1)) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                } else {
                    mAdapter.addItems(items);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                    if (mAdapter.getItems().size() >= (total + 1)) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more rolls back the page advanced in onLoadMore; a failed refresh
                // only ends the refresh as failed.
                if (flag == 1) {
                    currentIndex = currentIndex - 1;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore(false);
                    }
                } else if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Loads the lesson's details and counters into the views. Flag 0 is the first load and chains
     * a second request for the video URLs; flag 1 only refreshes the details.
     */
    private void getdata(int flag) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        // Built before the request so the nested callback can use it; the video endpoint takes the
        // id in the path and no body.
        String url = "https://curriculum.school.example/motivational/getVideoUrl/" + id;
        PostRequest<String> mRequest = OkGo.<String>post("https://curriculum.school.example/motivational/getLZClassDetails").tag(this).upJson(json.toJSONString());
        mRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                int status = jsonObject.getIntValue("status");
                // Status 0 is treated as success; any other status shows a generic load-error
                // toast.
                if (status == 0) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    String name = object.getString("name");
                    tvLzName.setText(name);
                    String createTime = object.getString("createTime");
                    tvTime.setText(createTime + "发表");
                    String introduce = object.getString("introduce");
                    tvContent.setText(introduce);
                    collect = object.getIntValue("collect");
                    isCollect = collect == 1;
                    if (collect == 0) {
                        ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_normal, null));
                    } else {
                        ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_selected, null));
                    }
                    // Counts and flags from the server replace any values changed locally by taps,
                    // so a refresh shows the server's state.
                    starCount = object.getIntValue("collectNumJ");
                    tvStar.setText("" + starCount);
                    great = object.getIntValue("great");
                    isZan = great == 1;
                    if (great == 0) {
                        ivZan.setImageDrawable(ResourcesCompat.getDrawable(ivZan.getResources(), R.drawable.motivational_ic_praise_normal, null));
                    } else {
                        ivZan.setImageDrawable(ResourcesCompat.getDrawable(ivZan.getResources(), R.drawable.motivational_ic_praise_selected, null));
                    }

                    zanCount = object.getIntValue("praiseCount");
                    tvZan.setText("" + zanCount);
                    // commonCount goes into the LiZhiEvent, so a comment posted here reaches the
                    // caller through the reload made by onEvent.
                    commonCount = object.getIntValue("commentNum");
                    tvCommon.setText("" + commonCount);

                    int playNumJ = object.getIntValue("playNumJ");
                    tvLook.setText("" + playNumJ);
                    object.getString("img");
                    if (flag == 0) {
                        PostRequest<String> mRequest = OkGo.<String>post(url).tag(LiZhiDetailActivity.this);
                        mRequest.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                int status = jsonObject.getIntValue("status");
                                if (status == 0) {
                                    String highUrl = jsonObject.getJSONObject("data").getString("highUrl");
                                    String lowUrl = jsonObject.getJSONObject("data").getString("lowUrl");
                                    LinkedHashMap<String, String> videoPathMap = new LinkedHashMap<>();
                                    // The first entry decides what plays and the order the quality
                                    // menu lists: on Wi-Fi the high-quality URL comes first and
                                    // starts, otherwise the low-quality one.
                                    if (RxNetTool.isWifi(LiZhiDetailActivity.this)) {
                                        videoPathMap.put("超清", "https://media.school.example/" + highUrl);
                                        videoPathMap.put("标清", "https://media.school.example/" + lowUrl);
                                        mVideoView.setUrl(videoPathMap.get("超清"));
                                    } else {
                                        videoPathMap.put("标清", "https://media.school.example/" + lowUrl);
                                        videoPathMap.put("超清", "https://media.school.example/" + highUrl);
                                        mVideoView.setUrl(videoPathMap.get("标清"));
                                    }
                                    mDefinitionControlView.setData(videoPathMap);
                                    // The controller is attached only after a URL is set, then
                                    // playback starts.
                                    mVideoView.setVideoController(mController);
                                    mVideoView.start();
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    RxToast.error(msg);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A toast with the reason is shown only when the response carries
                                // a message.
                                if (response.message() != null) {
                                    RxToast.error("视频加载错误，原因：" + response.message());
                                }
                            }
                        });
                    }
                } else {
                    RxToast.error("加载错误");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.message() != null) {
                    RxToast.error("加载错误" + response.message());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Common mCommon) {
        // The comment form posts -2 when a comment is posted and again when it closes, so the
        // details (with the comment count) and the list reload from page 1, and the input closes.
        // An id of -10 only closes the input.
        if (mCommon.getId() == -2) {
            currentIndex = 1;
            isChange = true;
            getdata(1);
            getComList(0);
            if (fragment != null) {
                fragment.pop();
                fragment = null;
            }
            hidView();
        } else if (mCommon.getId() == -10) {
            if (fragment != null) {
                fragment.pop();
                fragment = null;
            }
            hidView();
        }
    }

    @BindView(R.id.video_view)
    VideoView mVideoView;

    /**
     * Builds the player controller from complete, error, prepare, title, quality and gesture
     * components. The prepare view's start button gets this app's play image in place of its own
     * background and padding, and its listener for quality changes is this activity.
     */
    private void initVideoPlayer() {
        mController = new StandardVideoController(this);
        CompleteView completeView = new CompleteView(this);
        ErrorView errorView = new ErrorView(this);
        PrepareView prepareView = new PrepareView(this);
        ImageView thumb = prepareView.findViewById(R.id.start_play);//播放按钮
        thumb.setBackground(null);
        thumb.setPadding(0, 0, 0, 0);
        Glide.with(this)
                .asDrawable()
                .load(R.drawable.motivational_but_play_normal)//替换按钮
                .into(thumb);
        prepareView.setClickStart();
        TitleView titleView = new TitleView(this);
        mDefinitionControlView = new DefinitionControlView(this);//清晰度高标清切换
        mDefinitionControlView.setOnRateSwitchListener(this);
        GestureView mGestureView = new GestureView(this);
        mController.addControlComponent(completeView);
        mController.addControlComponent(errorView);
        mController.addControlComponent(prepareView);
        mController.addControlComponent(titleView);
        mController.addControlComponent(mDefinitionControlView);
        mController.addControlComponent(mGestureView);
    }

    /**
     * Creates the comment input fragment for this lesson, shows the frame and loads the fragment
     * into it; fragment stays set until an event or a back press closes it.
     */
    public void loaRoot() {
        fragment = CommonLiZhiFragment.newInstance(id, 0);
        contain.setVisibility(View.VISIBLE);
        loadRootFragment(R.id.contain, fragment);
    }

    /**
     * Removes the input's views and hides the frame; does nothing while contain is unbound.
     */
    public void hidView() {
        if (contain != null) {
            contain.removeAllViews();
            contain.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes an open comment input; otherwise the video view may consume it, and only
     * if it does not does the activity handle back.
     */
    @Override
    public void onBackPressedSupport() {
        if (fragment != null) {
            fragment.pop();
            fragment = null;
            hidView();

        } else if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressedSupport();
        }
    }

    /**
     * Playback follows the activity lifecycle: resumed here, paused in onPause.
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
     * On logout the push alias is cleared and deleted, then the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent mLogoutEvent) {
        JPushInterface.setAlias(getApplicationContext(), 0, "");
        JPushInterface.deleteAlias(getApplicationContext(), 0);
        finish();
    }

    /**
     * The change event is posted first, while the fields still hold the final state. Pending
     * requests are then cancelled by tag, so no callback updates views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (isChange) {
            LiZhiEvent event = new LiZhiEvent(index, isZan, isCollect, commonCount);
            EventBus.getDefault().post(event);
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (fragment != null) {
            fragment.onDestroy();
            fragment = null;
        }
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called with the URL chosen in the quality menu; replay(false) restarts with the new URL
     * without resetting the position.
     */
    @Override
    public void onRateChange(String url) {
        if (mVideoView != null) {
            mVideoView.setUrl(url);
            mVideoView.replay(false);
        }
    }
}
