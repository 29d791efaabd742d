/*
 * Plays one video full screen, with a control strip for switching speed and between two
 * definitions. getContentView creates the VideoView, and initView must run after it because it
 * configures that same view. initView builds a high- and a standard-definition URL from the "URL"
 * extra and starts on one of them depending on Wi-Fi. The control view reports the user's choices
 * back through onSpeedChange and onRateChange. onDestroy releases the player.
 */
package com.telnerel.peiyou.ui.home;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxNetTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseVideoActivity;
import com.telnerel.peiyou.widget.macgic.SpeedControlView;

import java.util.LinkedHashMap;

public class FullScreenActivity extends BaseVideoActivity<VideoView> implements SpeedControlView.OnRateSwitchListener, SpeedControlView.OnSpeedSwitchListener {
    /**
     * Holds the components added in initView; onBackPressed reads its lock state, so it must be
     * set before back can be pressed.
     */
    private StandardVideoController mController;
    /**
     * Speed and definition picker; it calls back into this activity through both listener
     * interfaces.
     */
    private SpeedControlView controlView;

    @Override
    protected View getContentView() {
        // The only VideoView of the activity; initView configures it, the callbacks drive it and
        // onDestroy releases it.
        mVideoView = new VideoView(this);
        //适配刘海屏
        adaptCutoutAboveAndroidP();
        return mVideoView;
    }

    @Override
    protected String getTitleText() {
        // Falls back to "示例课堂" when RxDataTool.isNullString reports the extra as absent.
        String title = getIntent().getStringExtra("title");
        if(RxDataTool.isNullString(title))return "示例课堂";
        return title;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).init();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("URL");

        // Both URLs append the same "URL" extra to a high- and a standard-definition base.
        String mUrl = "https://videohd.example/" + url;
        String mUrlSd = "https://videosd.example/" + url;

        // Insertion order matters: the first key is the one played at start, and the control view
        // receives the entries in this order.
        LinkedHashMap<String, String> videos = new LinkedHashMap<>();

        // Clears any earlier player state before the view is set up again.
        mVideoView.release();

        mVideoView.startFullScreen();
        controlView = new SpeedControlView(this);
        controlView.setOnRateSwitchListener(this);
        controlView.setOnSpeedSwitchListener(this);

        // Insertion order keeps the labels listed from slowest to fastest; a chosen value reaches
        // onSpeedChange as a float.
        LinkedHashMap<String, Float> speedData = new LinkedHashMap<>();
        speedData.put("0.5x", 0.5f);
        speedData.put("0.75x", 0.75f);
        speedData.put("1.0x", 1.0f);
        speedData.put("1.5x", 1.5f);
        speedData.put("2.0x", 2.0f);
        controlView.setSpeedData(speedData);

        // On Wi-Fi, "超清" is inserted first and played. Otherwise "标清" comes first and is played,
        // so mobile data starts on the standard stream.
        if(RxNetTool.isWifi(this)){
            videos.put("超清", mUrl);
            videos.put("标清", mUrlSd);
            mVideoView.setUrl(videos.get("超清"));
        }else{
            videos.put("标清", mUrlSd);
            videos.put("超清", mUrl);
            mVideoView.setUrl(videos.get("标清"));
        }

        // Picking an entry later hands its URL to onRateChange.
        controlView.setRateData(videos);

        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));

        mController.addControlComponent(new ErrorView(this));

        mController.addControlComponent(new PrepareView(this));

        //标题
        TitleView titleView = new TitleView(this);

        // The title bar's back button closes the activity directly, even while the controller is
        // locked.
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullScreenActivity.this.finish();
            }
        });
        if(RxDataTool.isNullString(title)){
            titleView.setTitle("示例课堂");
        }else {
            titleView.setTitle(title);
        }

        mController.addControlComponent(titleView);

        // Hides the tv_select control and gives tv_speed a 16dp right margin. The cast requires
        // tv_speed to sit in a LinearLayout.
        controlView.findViewById(R.id.tv_select).setVisibility(View.GONE);
        ((LinearLayout.LayoutParams)controlView.findViewById(R.id.tv_speed).getLayoutParams()).rightMargin = PlayerUtils.dp2px(this, 16);

        //控制器
        mController.addControlComponent(controlView);

        //手势
        mController.addControlComponent(new GestureView(this));

        // The controller is attached only after every component is added, and playback starts
        // after that.
        mVideoView.setVideoController(mController);
        mVideoView.start();

    }

    /**
     * 适配刘海屏，全面屏
     */
    private void adaptCutoutAboveAndroidP() {
        // layoutInDisplayCutoutMode exists only from API 28. SHORT_EDGES lets the video draw into
        // a cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onSpeedChange(float speed) {
        // The null check covers callbacks that arrive after onDestroy has run.
        if (mVideoView != null) {
            mVideoView.setSpeed(speed);
        }
    }

    @Override
    public void onRateChange(String url) {
        if (mVideoView != null) {
            // Switching definition sets the new URL and then restarts playback through
            // replay(false); setting the URL alone does not restart it.
            mVideoView.setUrl(url);
            mVideoView.replay(false);
        }
    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, back is ignored and the activity stays open.
        if (!mController.isLocked()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down.
        if (mVideoView != null) {
            mVideoView.release();
        }
        super.onDestroy();
    }
}
