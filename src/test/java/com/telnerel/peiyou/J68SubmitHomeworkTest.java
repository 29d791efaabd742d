/*
 * Walks a student through submitting homework: the first press of publish is refused until the
 * question bank is answered, then the answers and a camera photo go through the publish flow. The
 * marking page that follows must show the score and one answer-card row per question, and the
 * backend must hold the submitted image.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyPyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J68: a student answers a homework's questions, adds a photo and submits; the marking shows. */
public class J68SubmitHomeworkTest extends HomeworkTestBase {

    @Test
    public void answersAndPhotoAreSubmittedAndMarked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        BxqFbDetailFragment detail = openHomework("13800000001", "student-token", "10001");
        click(view(detail, R.id.tv_fb));
        // Before any answer exists, pressing the button gives only the "请完成题库！" toast.
        assertEquals("请完成题库！", toast());

        tap("未完成");
        // Two answers for questions 1 and 2; they produce the 50% score and the two answer-card
        // rows checked below.
        bankPageReturns("{\"questionId\":1,\"userResult\":\"C\"},{\"questionId\":2,\"userResult\":\"A\"}");
        click(view(detail, R.id.tv_fb));
        tap("选择");
        waitFor("the picture source sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The camera entry starts an activity for a result; returning a bitmap in the "data" extra
        // imitates a camera's thumbnail reply.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        tap("发布");

        BxqZyPyFragment result = top(BxqZyPyFragment.class);
        // Two questions with a 50% score means one of the two answers is counted as correct.
        waitFor("the score", () -> "50%".equals(((TextView) view(result, R.id.tv_percent)).getText().toString()));
        assertEquals(2, ((RecyclerView) view(result, R.id.rv_card)).getAdapter().getItemCount());
        // The stored submission must hold exactly one image, the photo returned by the camera
        // above.
        assertEquals(1, backend.data().getJSONArray("issues").getJSONObject(0).getJSONArray("submissions")
                .getJSONObject(0).getJSONArray("imgs").size());
    }
}
