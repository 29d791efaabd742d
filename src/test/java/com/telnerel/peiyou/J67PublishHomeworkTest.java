/*
 * Drives a teacher through publishing homework from a template, end to end against the test
 * backend. The form field is set in the test before either helper runs: row finds a field row of
 * the form's list by position, and send presses publish and waits for one given toast. The fields
 * must be filled in this order, because each refused send names the first required field still
 * empty, and filling it moves the check on to the next. Once the bank and the file are picked the
 * last send succeeds, and the test then checks the stored issue and the post's detail page.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.BxqMbFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** J67: a teacher publishes homework from a template; each empty required field is named first. */
public class J67PublishHomeworkTest extends HomeworkTestBase {

    /**
     * Set once the template form is on top; row and send both read it, so neither can run before
     * that point.
     */
    private BxqFbFragment form;

    private View row(int pos) {
        return item(view(form, R.id.rv), pos);
    }

    /**
     * The expected text serves as the wait's label and as the toast it must equal, so a refusal
     * naming any other field fails the wait.
     */
    private void send(String expected) {
        click(view(form, R.id.tv_fb));
        waitFor(expected, () -> expected.equals(toast()));
    }

    @Test
    public void publishesAfterEveryRequiredFieldIsFilled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SMomHomeFragment circle = openCircle("13800000002", "teacher-token", "10002");
        View post = view(circle, R.id.iv_fzy);
        waitFor("the post button", () -> post.getVisibility() == View.VISIBLE);
        click(post);
        top(BxqMbFragment.class);
        tap("课后作业");
        form = top(BxqFbFragment.class);
        RecyclerView rows = view(form, R.id.rv);
        // The row positions 0 to 7 used below rely on the template giving exactly these eight
        // rows.
        waitFor("the template's fields", () -> rows.getAdapter().getItemCount() == 8);

        // Each refusal names the next empty field in row order: title (row 0), content (1),
        // subject (2), class (3), deadline (4), then the bank (7).
        send("请输入标题");
        ((EditText) row(0).findViewById(R.id.et_content)).setText("单元测验");
        send("请输入内容");
        ((EditText) row(1).findViewById(R.id.et_content)).setText("完成第三章练习");
        send("请选择科目");
        click(row(2));
        tap("数学");
        send("请选择班级");
        click(row(3));
        tap("七年级3班");
        send("请选择截止时间");
        click(row(4));
        // Pressing the picker dialog's finish view fills the deadline; the later send asking for
        // the bank shows that the deadline and row 5 no longer block.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(row(5));
        tap("需要提交图片");
        send("请选择题库");
        click(row(7).findViewById(R.id.tv_chose));
        bankPageReturns("1,2");

        // The file must exist in the cache before the result comes back, because the returned Uri
        // points at it; its bytes are only a PDF header.
        click(row(6).findViewById(R.id.tv_chose));
        tap("文件");
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "第三章.pdf");
        Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        // The attachment row starts a GET_CONTENT picker; feeding it a result with the file's Uri
        // stands in for the user choosing that file.
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));

        send("发布成功！");
        top(SMomHomeFragment.class);
        tap("我的发布");
        waitFor("the new post", () -> shows(main, "单元测验"));
        // The new issue is expected at index 2 of the backend's issues, after the two issues
        // already present there.
        JSONObject issue = backend.data().getJSONArray("issues").getJSONObject(2);
        // The subject chosen as 数学 is stored as id 2, and the attachment keeps the file's name.
        assertEquals(2, issue.getIntValue("subjectId"));
        assertEquals("第三章.pdf", issue.getJSONArray("fileList").getJSONObject(0).getString("name"));
        // the post shows its attachment (the detail builds the rows from its type-15 entry)
        tap("单元测验");
        RecyclerView content = view(top(BxqFbDetailFragment.class), R.id.rv);
        waitFor("the post's content", () -> findText(content, "完成第三章练习") != null);
        // A RecyclerView only binds rows near the screen, so the list is scrolled to the
        // attachment before its text is looked up.
        scrollTo(content, "第三章.pdf");
        assertNotNull(findText(content, "第三章.pdf"));
    }
}
