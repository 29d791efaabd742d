/*
 * Prepares a class with an extra student and one existing submission, then as the teacher opens
 * the submission stats, checks both tabs, opens that submission and writes a remark. An empty
 * remark is refused with a toast, and the saved remark is read back from the same issue object the
 * test changed before starting.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxui.view.dialog.RxDialogEditSureCancel;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyPyFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyTjFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J70: the teacher lists who submitted and who did not, opens a submission and stores a remark. */
public class J70ReviewHomeworkTest extends HomeworkTestBase {

    @Test
    public void remarkIsStoredForASubmission() {
        JSONObject data = backend.data();
        // Student 5 is added without a submission, so the 未提交 tab must list this member, shown by
        // the number 13800000005.
        data.getJSONArray("classes").getJSONObject(0).getJSONArray("members")
                .add(new JSONObject().fluentPut("userId", 5).fluentPut("classIdentity", "学生").fluentPut("identity", "0"));
        JSONObject issue = data.getJSONArray("issues").getJSONObject(0);
        // A submission from user 1, who is shown as 小明, with no answers, no images and an empty
        // remark.
        issue.getJSONArray("submissions").add(new JSONObject().fluentPut("userId", 1).fluentPut("classId", 1)
                .fluentPut("answers", new JSONArray()).fluentPut("imgs", new JSONArray()).fluentPut("remark", "").fluentPut("createTime", "2024-01-01 10:00:00"));

        BxqFbDetailFragment detail = openHomework("13800000002", "teacher-token", "10002");
        click(view(detail, R.id.tv_fb));
        top(BxqZyTjFragment.class);
        waitFor("the submitted student", () -> shows(main, "小明"));
        tap("未提交");
        waitFor("the missing student", () -> shows(main, "13800000005"));
        tap("已提交");
        tap("小明");

        BxqZyPyFragment review = top(BxqZyPyFragment.class);
        click(view(review, R.id.btn_py));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText remark = ((RxDialogEditSureCancel) dialog).getEditText();
        // Cleared first so the empty-remark refusal is tested whatever text the dialog starts
        // with.
        remark.setText("");
        tap("确定");
        assertEquals("请输入评语！", toast());
        remark.setText("字迹工整");
        tap("确定");
        waitFor("the stored remark", () -> "添加成功！".equals(toast()));
        // The issue object is the backend's own, so this reads the remark the app stored, not a
        // copy.
        assertEquals("字迹工整", issue.getJSONArray("submissions").getJSONObject(0).getString("remark"));
    }
}
