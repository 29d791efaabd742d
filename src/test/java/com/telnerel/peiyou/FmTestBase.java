package com.telnerel.peiyou;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiItemFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The FM home from the home menu, and the FM player opened from one of its lists. */
@Config(shadows = HeldAudioTrack.class)
public abstract class FmTestBase extends HomeTestBase {

    protected ActivityController<XinLiDetailActivity> player;

    protected XinLiFMFragment openFmHome() {
        openHome();
        menu("心理FM");
        return top(XinLiFMFragment.class);
    }

    /** 猜你喜欢 (the two items the student has not liked) and its play-all button. */
    protected XinLiDetailActivity playGuessList() {
        view(openFmHome(), R.id.ll_guess).performClick();
        XinLiItemFragment guess = top(XinLiItemFragment.class);
        waitFor("guess-you-like", () -> ((RecyclerView) view(guess, R.id.rv)).getAdapter().getItemCount() == 2);
        view(guess, R.id.ll_playAll).performClick();
        player = Robolectric.buildActivity(XinLiDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return player.get();
    }

    protected JSONObject student() {
        return backend.data().getJSONArray("users").getJSONObject(0);
    }

    /** The player leaves the event bus and lets its player go, as when the screen closes. */
    @After
    public void closePlayer() {
        if (player != null) {
            player.pause().stop().destroy();
        }
    }
}
