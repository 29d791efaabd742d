/*
 * Stand-in for DKPlayer's TitleView (com.dueeeke.videocontroller.component): the bar with a back button (id
 * "back", the app's id) and the title, shown in full screen. Back leaves full screen.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends FrameLayout implements IControlComponent {

    private final TextView title;
    private BaseVideoController controller;

    public TitleView(Context context) {
        super(context);
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        ImageView back = new ImageView(context);
        back.setId(PrepareView.appId(context, "back"));
        back.setImageResource(android.R.drawable.ic_menu_revert);
        // Back only leaves full screen here. The library's TitleView also turns the activity back
        // to portrait.
        back.setOnClickListener(v -> {
            if (controller != null && controller.getVideoView() != null) {
                controller.getVideoView().stopFullScreen();
            }
        });
        bar.addView(back);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        bar.addView(title);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void attach(BaseVideoController controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // In full screen the bar is shown for the whole time. The library's TitleView also follows
        // the controller showing and hiding, and hides in some play states, which this stub
        // ignores.
        setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }
}
