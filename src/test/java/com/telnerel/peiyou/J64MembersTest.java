/*
 * Covers StudentFragment's member list for two roles. A teacher turns on identity editing, which
 * shows a done button, and changes a member's class identity through an RxDialogEditSureCancel.
 * The change shows a success toast and updates the row. It is still shown after leaving and
 * reopening the list. A student gets no edit action and can narrow the list by searching a name.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tamsiree.rxui.view.dialog.RxDialogEditSureCancel;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;
import com.telnerel.peiyou.ui.smoment.StudentFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J64: the member list with its search; the class creator edits a teacher's class identity. */
public class J64MembersTest extends CircleTestBase {

    /**
     * Starts from the class list and returns the member list after it shows the 2-member count and
     * a student row.
     */
    private RecyclerView openMembers() {
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班").findViewById(R.id.tv_txuel));
        RecyclerView list = top(StudentFragment.class).requireView().findViewById(R.id.rv_mail);
        waitFor("the members", () -> shows(main, "同学录(2)") && row(list, "小明") != null);
        return list;
    }

    @Test
    public void creatorEditsAnIdentity() {
        openAsTeacher();
        RecyclerView list = openMembers();
        // Pressing edit puts the list into edit mode, and the same control then reads as done.
        tap("编辑身份");
        assertTrue(shows(main, "完成"));
        click(row(list, "班主任").findViewById(R.id.iv_bj));
        RxDialogEditSureCancel edit = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        edit.getEditText().setText("数学老师");
        // In this dialog the save is triggered through the view that getCancelView returns.
        click(edit.getCancelView());
        waitFor("the saved identity", () -> "修改成功！".equals(toast()) && row(list, "数学老师") != null);

        // The list is left and reopened so the check below reads the identity from a fresh load.
        main.onBackPressed();
        top(SMomHomeFragment.class);
        RecyclerView again = openMembers();
        assertNotNull(row(again, "数学老师"));
    }

    @Test
    public void studentSearchesAndCannotEdit() {
        openAsStudent();
        RecyclerView list = openMembers();
        // The edit action is only offered to the creator, so a student must not see it.
        assertFalse(shows(main, "编辑身份"));
        ((EditText) main.findViewById(R.id.et_search)).setText("李");
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1 && row(list, "李老师") != null);
    }
}
