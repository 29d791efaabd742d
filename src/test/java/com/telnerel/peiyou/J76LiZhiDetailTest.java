/*
 * Covers a motivational video's detail page: the video plays, and liking, collecting and
 * uncollecting show in both the counts and the student's id sets. It then checks that an empty
 * comment is refused, posts a comment, checks the comment count and likes the comment. Sharing
 * fails with a toast naming WeChat as not installed. student reads the backend's first user, whose
 * greatLz and colLz lists the checks read.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dueeeke.videoplayer.player.VideoView;
import com.telnerel.peiyou.ui.common.CommonLiZhiFragment;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J76: a motivational video: its URL played, like, collect, comment, share. */
public class J76LiZhiDetailTest extends HomeTestBase {

    private LiZhiDetailActivity detail;

    private String shown(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private JSONObject student() {
        return backend.data().getJSONArray("users").getJSONObject(0);
    }

    @Test
    public void playLikeCollectCommentShare() {
        openHome();
        menu("励志课堂");
        RecyclerView list = view(top(LiZhiFragment.class), R.id.rv);
        waitFor("the videos", () -> list.getAdapter().getItemCount() == 2);
        item(list, 0).findViewById(R.id.rl_background).performClick();
        // The started intent is built into the detail activity by hand; it runs set up.
        detail = Robolectric.buildActivity(LiZhiDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        VideoView video = detail.findViewById(R.id.video_view);
        waitFor("the video playing", () -> shows(detail, "梦想从这里出发") && video.isPlaying());
        // The backend's record at index 1 of the motivational list reads 211 plays once the video
        // is open.
        assertEquals(211, backend.data().getJSONArray("motivational").getJSONObject(1).getIntValue("playNumJ"));

        detail.findViewById(R.id.iv_zan).performClick();
        waitFor("liked", () -> shown(R.id.tv_zan).equals("19") && student().getJSONArray("greatLz").contains(2));
        detail.findViewById(R.id.iv_star).performClick();
        waitFor("collected", () -> shown(R.id.tv_star).equals("13") && student().getJSONArray("colLz").contains(2));
        later(100);
        detail.findViewById(R.id.iv_star).performClick();
        // A second press of the star removes the collect: the count drops back to 12 and id 2
        // leaves colLz.
        waitFor("no longer collected", () -> shown(R.id.tv_star).equals("12") && !student().getJSONArray("colLz").contains(2));

        tap(detail.findViewById(R.id.rv), "写感言");
        waitFor("the comment form", () -> fragment(detail.getSupportFragmentManager(), CommonLiZhiFragment.class) != null);
        CommonLiZhiFragment write = fragment(detail.getSupportFragmentManager(), CommonLiZhiFragment.class);
        view(write, R.id.btn_fabu).performClick();
        assertEquals("请填写上课感言！", toast());
        ((EditText) view(write, R.id.et_gy)).setText("看完更有动力了");
        later(100);
        view(write, R.id.btn_fabu).performClick();
        RecyclerView comments = detail.findViewById(R.id.rv);
        // After posting, the list has two rows: row 1 holds the new comment.
        waitFor("the comment posted", () -> "发表成功！".equals(toast()) && comments.getAdapter().getItemCount() == 2);
        assertNotNull(findText(item(comments, 1), "看完更有动力了"));
        waitFor("the count", () -> shown(R.id.tv_common).equals("1"));
        // The count is checked again after half a second, so it must stay at 1 and not merely
        // appear for a moment.
        later(500);
        assertEquals("1", shown(R.id.tv_common));
        item(comments, 1).findViewById(R.id.iv_co_zan).performClick();
        // Index 3 of the backend's comments is the comment just posted, whose praise list gains
        // user 1.
        JSONObject comment = backend.data().getJSONArray("comments").getJSONObject(3);
        waitFor("the comment liked", () -> comment.getJSONArray("praise").contains(1));

        detail.findViewById(R.id.tv_share).performClick();
        // Choosing the first share target gives the "分享失败：微信未安装" toast.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("分享失败：微信未安装", toast());
    }
}
