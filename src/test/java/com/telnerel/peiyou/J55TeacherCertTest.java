/*
 * Walks a teacher certification through TeacherSubFragment. Submitting checks the certificate
 * photo before the name. The photo comes from a camera intent whose result the test supplies as a
 * bitmap. With the name and certificate number filled in, the submission shows a confirmation
 * dialog. The circle then opens in the teacher view marked as under review. Leaving and entering
 * the circle again shows the review state once more, so the certification was kept.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;

import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.smoment.TeacherSubFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J55: a teacher certification (photo, name, certificate number) is stored and shown as under review. */
public class J55TeacherCertTest extends CircleTestBase {

    @Test
    public void certificationIsStoredAndUnderReview() {
        // Write permission is granted before anything else, since the photo step below stores the
        // captured image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openCircle("8000001", "temp-token", "10003");
        waitFor("the identity chooser", () -> shows(main, "我是老师"));
        tap("我是老师");
        TeacherSubFragment form = top(TeacherSubFragment.class);

        click(form, R.id.tv_sub);
        // The form checks the photo first, so an empty form is refused for the missing certificate
        // even before the name is asked for.
        assertEquals("请上传教师资格证！", toast());

        click(form, R.id.iv_upload);
        waitFor("the picture source sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The upload button opens a popup window offering picture sources, and the camera item is
        // pressed.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Supplies a 40x30 bitmap under the "data" extra, the thumbnail form returned by
        // ACTION_IMAGE_CAPTURE, as the camera's result.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        click(form, R.id.tv_sub);
        // With the photo now set, the refusal moves on to the next missing field, the name.
        assertEquals("请输入姓名！", toast());
        ((EditText) form.requireView().findViewById(R.id.et_name)).setText("赵老师");
        ((EditText) form.requireView().findViewById(R.id.et_bh)).setText("20231100012");
        click(form, R.id.tv_sub);
        waitFor("the submitted dialog", () -> dialogShows("我知道了"));
        tap("我知道了");
        // The teacher view shows the under-review label together with the switch to the student
        // view.
        waitFor("the teacher view under review", () -> shows(main, "（ 审核中 ）") && shows(main, "切换为学生"));

        main.onBackPressed();
        top(MainFragment.class);
        enterCircle();
        waitFor("the stored certification under review", () -> shows(main, "（ 审核中 ）"));
    }
}
