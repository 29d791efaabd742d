package com.telnerel.peiyou.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of a screen that shows one player: its content is getContentView() (which sets
 * mVideoView), its title getTitleText(), then initView() sets it up.
 */
public abstract class BaseVideoActivity<T extends VideoView> extends AppCompatActivity {

    protected T mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        setTitle(getTitleText());
        initView();
    }

    protected abstract View getContentView();

    protected abstract String getTitleText();

    protected void initView() {
    }
}
