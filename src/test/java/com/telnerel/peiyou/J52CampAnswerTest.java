/*
 * Covers answering inside a camp opened through CampTestBase. The answer popup refuses an empty
 * submission and a blank-only one. A text answer then appears in the topic's answer list beside
 * another answer. An image returned from the picker activity answers the second topic and
 * completes the camp. A second test opens an ended camp, where the start button is disabled and
 * only the answers and an end-of-list row are shown.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.xunlianying.CustomTextFilePopup;
import com.telnerel.peiyou.ui.xunlianying.CustomWcPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J52: the student answers a camp's topics with text or an image, and sees the others' answers. */
public class J52CampAnswerTest extends CampTestBase {

    @Test
    public void answersTextThenImageUntilAllAreAnswered() {
        openCamp(0, "我来答");
        CustomTextFilePopup popup = answerPopup();
        popup.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "文字和图片必须填写至少一个才可以提交！".equals(toast()));
        // Clears the toasts already recorded so the next wait cannot pass on the first refusal.
        // The text is then set to spaces only, which must count as empty and be refused the same
        // way.
        ShadowToast.reset();
        ((EditText) popup.findViewById(R.id.tv_text)).setText("  ");
        popup.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal of blanks", () -> "文字和图片必须填写至少一个才可以提交！".equals(toast()));
        popup.dismiss();

        answer("最少10根");
        RecyclerView answers = page().findViewById(R.id.recycler_view);
        // At least 6 rows are awaited because the checks below read positions 3 (the text just
        // submitted) and 5 (an existing answer).
        waitFor("the answer list", () -> answers.getAdapter().getItemCount() >= 6);
        assertNotNull(findText(item(answers, 3), "最少10根"));
        assertNotNull(findText(item(answers, 5), "我用了10根。"));
        // The button is looked up inside the CustomWcPopup shown after the answer, so the tap
        // cannot hit a same-labelled view elsewhere.
        tap(findView(main.getWindow().getDecorView(), CustomWcPopup.class), "下一题");
        waitFor("the second topic", () -> shows(main, "我来答"));

        // Storage permission is granted before the image slot is pressed, since that press is what
        // starts the picker awaited below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup = answerPopup();
        popup.findViewById(R.id.iv_answer).performClick();
        ShadowActivity shadow = shadowOf(main);
        waitFor("the picker", () -> shadow.peekNextStartedActivityForResult() != null);
        // Returns an 8x8 bitmap under the "data" extra as the picker's result, the form a camera
        // thumbnail comes back in.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        popup.findViewById(R.id.btn_submit).performClick();
        waitFor("the camp completed", () -> shows(main, "完成"));
        assertTrue(shows(main, "已回答"));
    }

    @Test
    public void endedCampOnlyShowsTheAnswers() {
        // Camp 1 is opened expecting its ended label, so the start button must be disabled.
        openCamp(1, "本期已结束");
        assertFalse(page().findViewById(R.id.btn_start).isEnabled());
        RecyclerView answers = page().findViewById(R.id.recycler_view);
        waitFor("the right answer", () -> answers.getAdapter().getItemCount() >= 2);
        assertNotNull(findText(item(answers, 1), "My family has three people..."));
        // Position 3 holds the end-of-list text, so the right answer at position 1 is the only
        // answer row.
        assertNotNull(findText(item(answers, 3), "没有更多了"));
    }
}
