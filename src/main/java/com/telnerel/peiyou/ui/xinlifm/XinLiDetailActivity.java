/*
 * Plays a list of audio items handed over in the launching intent through one ExoPlayer fed by a
 * local caching proxy. It keeps the header, like button, cover pages and comment panel in step
 * with whichever item the player reports it is decoding. Play mode, queue clicks and deletions
 * arrive as EventBus events from the control bar and the queue sheet, which share the same list
 * object, so list indices, player window indices and currentPosition must stay aligned. A bottom
 * popup picks a sleep timer that TimeService runs; its ticks and finish come back as sticky events
 * that update the label or close the screen. Likes and play records are posted to the server, and
 * their success bodies are ignored.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.common.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.base.IBaseActivity;
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.model.event.EventTimeBean;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.model.event.PlayListChEvent;
import com.telnerel.peiyou.model.event.PlayerEvent;
import com.telnerel.peiyou.ui.xinlifm.playlist.PlayQueueFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.util.Timeutils;
import com.telnerel.peiyou.widget.macgic.PlayerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the five preset timer options in the popup; the bound views
 * come from activity_fm_playing.
 */
public class XinLiDetailActivity extends BaseActivity implements IBaseActivity, View.OnClickListener {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.play_view)
    PlayerView playbackControlView;
    @BindView(R.id.albumArt) ImageView albumArt;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_teacher) TextView tv_teacher;
    @BindView(R.id.contain) FrameLayout contain;
    @BindView(R.id.playing_timming) TextView playing_timming;//定时
    @BindView(R.id.playing_comments) TextView playing_comments;//评论数
    @BindView(R.id.playing_fav) TextView playing_fav;//点赞
    /**
     * Created in initPlayer, then released and nulled in onDestroy.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Shared with the queue sheet by reference; index i is also window i of the player's source,
     * because getMediaSource builds the sources in list order and rewrites each fmUrl to its proxy
     * form.
     */
    private List<XinLiFMBean> datas;
    private XinLiFMBean bean;
    //时间设定
    private TextView tv1, tv2, tv3, tv4, tv5;
    private EditText et1;
    /**
     * Starts at -1 for no choice; 0 to 4 are the preset options (0 = off, then 10, 20, 30, 60
     * minutes) and 5 is a custom value typed into et1, used to grey the chosen option when the
     * popup is rebuilt.
     */
    private int currentIndex;//0-5
    /**
     * Last custom minute text taken from et1; every preset option clears it, so only index 5 keeps
     * a value here.
     */
    private String data;
    private int currentTime;//分钟
    //点赞,评论
    private String collec;
    /**
     * Server id of the item being decoded; share, comments, like and play-record requests all use
     * it.
     */
    private int currId;
    private XinComListFragment fragment;//当前需要显示的Fragment
    //播放顺序
    private MediaSource mSource;
    /**
     * Set by the analytics listener, and also updated ahead of it by queue clicks and deletions.
     */
    private int currentPosition;//当前播放位置
    /**
     * Proxy URL of the current item, passed to the queue sheet together with currentPosition.
     */
    private String currUrl;
    private PlayQueueFragment queueFragment;//播放队列

    /**
     * Key for both the bundle extra in the launching intent and the serializable list inside that
     * bundle.
     */
    private static final String DATA = "DATA";

    @OnClick({R.id.ivShare})
    void clickShare() {
        // Sends the item id as a string, type 3 and the currently shown title.
        ShareUtils.ShareBuilder builder = new ShareUtils.ShareBuilder();
        builder.setId(""+currId)
                .setType(3)
                .setResId(R.mipmap.share_img)
                .setTitle(tv_title.getText().toString().trim())
                .setDescription("学习路上，与你相伴，聆听内心的声音。")
                .setShareWebAction(this)
                .build().show();
    }
    @OnClick({R.id.llPlayingList})
    void clickComment(){//评论
        // The comment fragment is created once per opening; back press (or the panel's own back)
        // nulls it so the next open builds a new one for the current currId.
        if (fragment == null){
            fragment = XinComListFragment.newInstance(currId);
        }
        // The container is made visible before the fragment is loaded into it; hidView undoes both
        // by removing its views and hiding it.
        contain.setVisibility(View.VISIBLE);
        loadRootFragment(R.id.contain, fragment);
    }
    @OnClick({R.id.llPlayingAppointment})
    void clickTiming(){
        Utils.getWidthAndHeight(getWindow());
        // A new popup and view are built on each opening, so setViewEvent rebinds tv1..tv5 and et1
        // to the new view and restores the last choice from currentIndex and data.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_layout_timing, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopup(popupWindow,view, Gravity.BOTTOM,R.style.BottomAnimation);
        setViewEvent(view);
        //当PopupWindow消失时,恢复其为原来的颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismiss runs this, including after a preset option; those clear et1 first,
                // so only a typed value reaches startClick here. The custom time refilled into et1
                // and left as it was keeps its running countdown.
                boolean unchanged = currentIndex == 5 && et1.getText().toString().trim().equals(data);
                data = et1.getText().toString().trim();
                // Example: a custom 15 leaves data "15" and currentIndex 5; reopening refills et1
                // with "15", and closing it untouched makes unchanged true, so the countdown is
                // not restarted. Typing 25 restarts it at 25 minutes, and typing 0 goes through
                // startClick to stop the timer while currentIndex stays 5.
                if (!TextUtils.isEmpty(data) && !unchanged){
                    int i = Integer.parseInt(data);
                    currentIndex = 5;
                    currentTime = i;
                    et1.setBackgroundResource(R.color.gray);
                    startClick(i);
                }
                backgroundAlpha(1f);
            }
        });
        view.requestFocus();
    }
    @OnClick({R.id.llPlayingFav})
    void clickStar(){//点赞
        // Looks the item up by currentPosition and stores the toggled flag back into it, so the
        // listener draws the heart from the saved value when that item is decoded again.
        XinLiFMBean xinLiFMBean = datas.get(currentPosition);
        // Toggles locally before the request: "0" becomes "1" with the selected heart, anything
        // else becomes "0" with the normal heart. setBounds is needed because setCompoundDrawables
        // uses the drawable's bounds as given.
        if ("0".equals(collec)){
            collec = "1";
            Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            playing_fav.setCompoundDrawables(null, drawable, null, null);
        }else{
            collec = "0";
            Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            playing_fav.setCompoundDrawables(null, drawable, null, null);
        }
        xinLiFMBean.setCollect(collec);
        clickstar();
    }

    private void clickstar(){
        // The body carries only fmId and no like state.
        JSONObject object = new JSONObject();
        object.put("fmId",currId);
        OkGo.<String>post("https://curriculum.app.example/mentality/insertLZClassCollect")
                .tag(this)
                .upJson(object.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.llClose})
    void clickBack(){
        finish();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_fm_playing;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        ImmersionBar.with(this).titleBar(toolbar).init();
        // With -1, setViewEvent greys nothing the first time the popup opens.
        currentIndex = -1;
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getBundleExtra(DATA);
        datas = (List<XinLiFMBean>) bundle.getSerializable(DATA);//传来的FM列表
        // The pager fragments are created before the adapter because getItem hands out these same
        // instances, which the listener later fills through setData.
        imgFragment = new XinLiDeImgFragment();
        textFragment = new XinLiDeTextFragment();
        queueFragment = new PlayQueueFragment();
        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        initIndicator();
        // initPlayer must run before initAudioCache, which prepares mPlayer and attaches the
        // listener to it.
        initPlayer();
        initAudioCache();
    }

    private void initIndicator() {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        // Two circles, matching the adapter's two pages.
        circleNavigator.setCircleCount(2);
        circleNavigator.setCircleColor(Color.RED);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initPlayer() {
        //1. Create a default TrackSelector
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        mPlayer = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), renderersFactory, trackSelector, loadControl);

        //2. 相关配置
        mPlayer.setPlayWhenReady(true);
        playbackControlView.setPlayer(mPlayer);
        playbackControlView.show();
        playbackControlView.setShowTimeoutMs(0); // 设置手动影藏
    }

    private HttpProxyCacheServer proxy;
    // 初始化音频视频缓冲
    private void initAudioCache() {
        // The cover gets a blur of radius 10 and a placeholder, and a 100 ms cross-fade when a new
        // cover replaces the old one.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(10)).placeholder(R.drawable.bg000);
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder(100).setCrossFadeEnabled(true).build();
        App application = (App) Utils.getContext();
        proxy = App.getProxy(getApplicationContext());
        // With a missing or empty list nothing is prepared and no listener is attached, so the
        // header keeps its layout defaults.
        if(datas != null && datas.size() > 0) {
            mSource = getMediaSource();
            mPlayer.prepare(mSource);
            mPlayer.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
                    int windowIndex = eventTime.windowIndex;//当前位置
                    bean = datas.get(windowIndex);
                    currId = bean.getId();
                    String name = bean.getName();
                    String teacher = bean.getReadingPeople();
                    int listenNum = bean.getListenNum();//评论数
                    collec = bean.getCollect();//是否点赞
                    String introduce = bean.getIntroduce();
                    String img = bean.getImg();
                    currentPosition = windowIndex;
                    currUrl = bean.getFmUrl();
                    tv_title.setText(name);
                    tv_teacher.setText("主播："+teacher);
                    playing_comments.setText(""+listenNum);
                    if ("0".equals(collec)){
                        Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_normal);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        playing_fav.setCompoundDrawables(null, drawable, null, null);
                    }else{
                        Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_selected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        playing_fav.setCompoundDrawables(null, drawable, null, null);
                    }
                    Glide.with(XinLiDetailActivity.this)
                            .load("https://media.app.example/" + img)
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                                .into(albumArt);
                    imgFragment.setData(img);//图片
                    textFragment.setData(introduce,img);//简介
                    // Posts a play record each time this callback fires.
                    insertJL();
                    }
            });
        }
    }

    private void insertJL() {
        // Device local time as yyyy-MM-dd HH:mm:ss, sent as a one-element array together with the
        // item id.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = simpleDateFormat.format(new Date());
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("fmId",currId);
        object.put("playTime",startTime);
        array.add(object);
        OkGo.<String>post("https://curriculum.app.example/mentality/insertUserPlayRecorded")
                .tag(this)
                .upJson(array.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    private MediaSource getMediaSource() {
        // Every URI given to this factory is a proxy URL, so reads go through the local cache
        // server.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "Telnerel"));

        MediaSource[] mediaSources = new MediaSource[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            XinLiFMBean xinli = datas.get(i);
            String url = "https://media.app.example/" + xinli.getFmUrl();
            // Passing true lets the proxy return a local file URI when the whole file is already
            // cached.
            String proxyUrl = proxy.getProxyUrl(url, true);//当前播放
            Uri uri = Uri.parse(proxyUrl);
            // Writes the proxied URL back into the shared bean, so fmUrl no longer holds the
            // relative path after this runs.
            xinli.setFmUrl(proxyUrl);
            mediaSources[i] = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }

        // A single item is returned unwrapped; with two or more, window i of the concatenation is
        // datas item i.
        if (mediaSources.length == 1) {
            return mediaSources[0];
        } else {
            return new ConcatenatingMediaSource(mediaSources);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayListChEvent event){
        // Type 0 is a queue click: the player seeks to window position at 0 ms, and a click on the
        // current position is ignored so the item is not restarted.
        if (event.getType() == 0){//播放
            int position = event.getPosition();//要播放的id
            if (position != currentPosition){
                currentPosition = position;
                mPlayer.seekTo(position,0);
            }
        }else if (event.getType() == 1){//删除
            int position = event.getPosition();//要删除的id
            // The queue shares datas and has removed the row already: more than one item before it.
            if (datas.size() > 0){
                ((ConcatenatingMediaSource) mSource).removeMediaSource(position);
                // Keeps currentPosition on the same item after the list shifts: if index 3 is
                // playing and index 1 is removed, it becomes 2.
                if (position < currentPosition) {
                    currentPosition--;
                }
            }else{
                // With the list now empty, stop(true) also resets the player and drops its source.
                mPlayer.stop(true);
            }
        }
    }
    //接收控制条的消息事件(随机，单曲，列表)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerEvent event){
        // Type 0 carries a play mode: 0 plays the list once, 1 repeats the list, 2 shuffles with
        // the list repeating, and any other value repeats the current item.
        if (event.getType() == 0){
            int size = datas.size();
            int modeType = event.getModeType();
            if (modeType == 0){//列表
                mPlayer.setShuffleModeEnabled(false);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }else if (modeType == 1){//列表循环
                mPlayer.setShuffleModeEnabled(false);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            }else if (modeType == 2){//随机
                mPlayer.setShuffleModeEnabled(true);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            }else{//单曲
                mPlayer.setShuffleModeEnabled(false);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            }
        }else if (event.getType() == 1){//播放列表
            // setData is posted rather than called at once because show only commits a fragment
            // transaction, so the sheet's views are not built yet. A newly built sheet gets 1000
            // ms, a reused one 500 ms.
            if (queueFragment != null){
                queueFragment.show(getSupportFragmentManager(), "queueFragment");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queueFragment.setData(datas,currUrl,currentPosition);
                    }
                },500);
            }else{
                queueFragment = new PlayQueueFragment();
                queueFragment.show(getSupportFragmentManager(), "queueFragment");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queueFragment.setData(datas,currUrl,currentPosition);
                    }
                },1000);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent logout){//退出登录
        // Clears the push alias, using sequence 0, before closing this screen.
        JPushInterface.setAlias(getApplicationContext(),0,"");
        JPushInterface.deleteAlias(getApplicationContext(),0);
        this.finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Common event){
        // Ids -4 (the panel's list is gone) and -10 both close the comment panel, as back does.
        if (event.getId() == -4){
            fragment = null;
            hidView();
        }else if (event.getId() == -10){
            fragment = null;
            hidView();
        }
    }

    /**
     * Every caller shown sets fragment to null first, so the next opening builds a new comment
     * panel.
     */
    public void hidView(){
        if (contain != null){
            contain.removeAllViews();
            contain.setVisibility(View.GONE);
        }
    }
    private XinLiDeImgFragment imgFragment;
    private XinLiDeTextFragment textFragment;
    /**
     * The pages are fixed: position 0 is the cover fragment and any other position is the
     * introduction fragment, both built in initViewAndEvent.
     */
    private class SimplePagerAdapter extends FragmentPagerAdapter{

        SimplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0){
                return imgFragment;
            }else{
                return textFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
    @Override
    public void onBackPressedSupport() {
        // While the comment panel is open, back closes it instead of leaving: the fragment is
        // popped and dropped, and the container is cleared.
        if (fragment != null){
            fragment.pop();
            fragment = null;
            hidView();
        }else {
            super.onBackPressedSupport();
        }
    }
    private PopupWindow popupWindow;
    private void setViewEvent(View contentView) {
        tv1 = contentView.findViewById(R.id.tv1);
        tv2 = contentView.findViewById(R.id.tv2);
        tv3 = contentView.findViewById(R.id.tv3);
        tv4 = contentView.findViewById(R.id.tv4);
        tv5 = contentView.findViewById(R.id.tv5);
        et1 = contentView.findViewById(R.id.et1);
        // Greys the option chosen last time in the newly inflated view. For a custom time, et1 is
        // refilled with data, which onDismiss compares against so an unchanged timer is not
        // restarted.
        if (currentIndex >= 0){
            if (currentIndex == 0){
                tv1.setBackgroundResource(R.color.gray);
            }else if(currentIndex == 1){
                tv2.setBackgroundResource(R.color.gray);
            }else if(currentIndex == 2){
                tv3.setBackgroundResource(R.color.gray);
            }else if(currentIndex == 3){
                tv4.setBackgroundResource(R.color.gray);
            }else if(currentIndex == 4){
                tv5.setBackgroundResource(R.color.gray);
            }else if(currentIndex == 5){
                et1.setText(data);
            }
        }
        View iv_del = contentView.findViewById(R.id.iv_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here still runs the dismiss listener, so a value typed into et1 also
                // takes effect through this button.
                popupWindow.dismiss();
            }
        });
        // et1 gets no listener; its value is read only when the popup is dismissed.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each preset clears et1 and data before dismissing, so the dismiss listener sees empty
        // text and does not start a second timer. tv1 is the off option that stops the countdown
        // and resets the label; tv2 to tv5 start 10, 20, 30 or 60 minutes.
        switch (v.getId()) {
            case R.id.tv1:
                et1.setText(null);
                data = null;
                currentIndex = 0;
                currentTime = 0;
                stoptime();
                tv1.setBackgroundResource(R.color.gray);
                playing_timming.setText("定时");
                popupWindow.dismiss();
                break;
            case R.id.tv2:
                et1.setText(null);
                data = null;
                currentIndex = 1;
                currentTime = 10;
                startClick(10);
                tv2.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
            case R.id.tv3:
                et1.setText(null);
                data = null;
                currentIndex = 2;
                currentTime = 20;
                startClick(20);
                tv3.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
            case R.id.tv4:
                et1.setText(null);
                data = null;
                currentIndex = 3;
                currentTime = 30;
                startClick(30);
                tv4.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
            case R.id.tv5:
                et1.setText(null);
                data = null;
                currentIndex = 4;
                currentTime = 60;
                startClick(60);
                tv5.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 开启服务进行倒计时
     * @param i  时间(分钟)，为 0 时停止计时
     */
    private void startClick(int i) {
        if (i == 0){
            stoptime();
        }else{
            starttime(i);
        }
    }
    private void starttime(int i) {
        Intent intent = new Intent(this, TimeService.class);
        // TimeService tells start from stop by the action string; the minute count goes in the
        // time extra.
        intent.setAction("com.play.ACTION_START");
        intent.putExtra("time", i);
        // From API 26 (VERSION_CODES.O), starting a service in the background needs startForegroundService, and the
        // service must then call startForeground promptly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            this.startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    private void stoptime() {
        Intent intent = new Intent(this, TimeService.class);
        intent.setAction("com.play.ACTION_STOP");
        // The stop request is delivered as a start command carrying the stop action, so it follows
        // the same API 26 (VERSION_CODES.O) rule.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            this.startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    @Subscribe(sticky = true)
    public void onReceiveEvent(EventTimeBean ev) {
        // As a sticky subscriber it receives the last posted EventTimeBean as soon as it
        // registers. Type 0 is a tick, whose remaining milliseconds become whole seconds for the
        // label, e.g. 125400 ms gives 125. Type 1 means the countdown ended and closes this
        // screen.
        int type = ev.getType();
        if (type == 0){//onTick()
            String time = Timeutils.getTime(ev.getBean().getMillisUntilFinished() / 1000);
            playing_timming.setText(time);
        }else if (type == 1){//onFinish()
            playing_timming.setText("定时");
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears all sticky events before unregistering, so a later registration does not get the
        // last tick or a finish event that would close a new screen at once.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Leaving the screen also cancels any running countdown.
        stoptime();
        if (mPlayer != null && playbackControlView != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

}
