/*
 * Creates a class as a teacher through CreateBjFragment, then edits it. The form checks the name
 * first and the teacher remark last. Once grade, size and remark are set, a BxqbjCPopup shows the
 * new class with its assigned number. The class then appears in the SMomHomeFragment list. Its row
 * menu reopens the same form filled with the stored name, and saving a new name updates the row.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.telnerel.peiyou.ui.smoment.CreateBjFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;
import com.telnerel.peiyou.ui.smoment.pop.BxqbjCPopup;

import org.junit.Test;

/** J56: a teacher creates a class (the stand-in numbers it), then edits it from the class's menu. */
public class J56CreateClassTest extends CircleTestBase {

    @Test
    public void createThenEditAClass() {
        // This account is opened from the launcher and has the create-class button in view.
        openCircleFromLauncher("13800000002", "teacher-token", "10002");
        waitFor("the create button", () -> shows(main, "+ 创建班级"));
        tap("+ 创建班级");
        CreateBjFragment form = top(CreateBjFragment.class);
        click(form, R.id.tv_sub);
        assertEquals("请输入班级名称！", toast());
        ((EditText) form.requireView().findViewById(R.id.et_name)).setText("八年级2班");
        click(form, R.id.tv_nj_chose);
        waitFor("the grade list", () -> shows(main, "八年级"));
        tap("八年级");
        ((EditText) form.requireView().findViewById(R.id.et_count)).setText("45");
        // Name, grade and size are now set, so the refusal moves on to the teacher remark.
        click(form, R.id.tv_sub);
        assertEquals("请输入老师备注", toast());
        ((EditText) form.requireView().findViewById(R.id.et_bz)).setText("班主任");
        click(form, R.id.tv_sub);
        waitFor("the class number", () -> find(main.getWindow().getDecorView(), BxqbjCPopup.class) != null);
        // The popup text is the class name, a line break, then the number label with the value
        // this account's new class receives.
        assertTrue(shows(main, "八年级2班\n班级编号：100003"));
        tap("确定");

        top(SMomHomeFragment.class);
        // The row text joins grade and size with a middle dot and adds the member count; here the
        // creator is the single member.
        waitFor("the new class in the list", () -> row(classList(), "八年级·45学生（1人）") != null);
        click(row(classList(), "八年级2班").findViewById(R.id.iv_more));
        waitFor("the class menu", () -> shows(main, "编辑班级"));
        tap("编辑班级");
        CreateBjFragment edit = top(CreateBjFragment.class);
        EditText name = edit.requireView().findViewById(R.id.et_name);
        // The edit form must come up filled with the stored name, which shows it reloads the class
        // rather than a blank form.
        assertEquals("八年级2班", name.getText().toString());
        name.setText("八年级二班");
        click(edit, R.id.tv_sub);
        top(SMomHomeFragment.class);
        waitFor("the edited class", () -> row(classList(), "八年级二班") != null);
    }
}
