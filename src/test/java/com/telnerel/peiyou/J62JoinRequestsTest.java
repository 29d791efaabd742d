/*
 * Lets the class creator handle join applications from MailFragment. The helper opens a teacher's
 * class address book with two members and one unread application. It then opens the application
 * list in BxqSqFragment. Approving marks the row approved, and the address book grows to three
 * with the student listed. Rejecting marks the row rejected and keeps that state when reopened.
 * The book stays at two members without the student.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.smoment.BxqSqFragment;
import com.telnerel.peiyou.ui.smoment.MailFragment;

import org.junit.Test;

/** J62: the class creator approves or rejects join applications from the address book. */
public class J62JoinRequestsTest extends CircleTestBase {

    /**
     * Opens the teacher's view and returns the application list with the student's row already
     * shown.
     */
    private RecyclerView openApplications() {
        openAsTeacher();
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班").findViewById(R.id.tv_txunl));
        MailFragment book = top(MailFragment.class);
        // The wait requires the member count of 2, a "1" somewhere on screen and the unread badge
        // shown, which together mean one pending application.
        waitFor("the address book with one application", () -> shows(main, "通讯录(2)")
                && shows(main, "1") && book.requireView().findViewById(R.id.tv_unread_count).isShown());
        click(book, R.id.tv_unread);
        RecyclerView list = top(BxqSqFragment.class).requireView().findViewById(R.id.rv);
        waitFor("the application", () -> row(list, "赵小红") != null);
        return list;
    }

    @Test
    public void approvedStudentJoinsTheAddressBook() {
        RecyclerView list = openApplications();
        click(row(list, "赵小红").findViewById(R.id.iv_ty));
        waitFor("the approval", () -> row(list, "已通过") != null);
        main.onBackPressed();
        RecyclerView members = top(MailFragment.class).requireView().findViewById(R.id.rv_mail);
        // The member count goes from 2 to 3 and the approved student appears in the member list.
        waitFor("the new member", () -> shows(main, "通讯录(3)") && row(members, "赵小红") != null);
    }

    @Test
    public void rejectedApplicationStaysOutAndIsRecorded() {
        RecyclerView list = openApplications();
        click(row(list, "赵小红").findViewById(R.id.iv_jj));
        waitFor("the rejection", () -> row(list, "已拒绝") != null);
        main.onBackPressed();
        MailFragment book = top(MailFragment.class);
        // The applications are opened again so the test can check that the rejection was stored,
        // not just shown.
        click(book, R.id.tv_unread);
        RecyclerView again = top(BxqSqFragment.class).requireView().findViewById(R.id.rv);
        waitFor("the recorded rejection", () -> row(again, "已拒绝") != null);
        main.onBackPressed();
        RecyclerView members = top(MailFragment.class).requireView().findViewById(R.id.rv_mail);
        waitFor("the unchanged address book", () -> shows(main, "通讯录(2)") && row(members, "小明") != null);
        // The awaited rows show the list has loaded, so the missing row of the rejected student is
        // a real absence.
        assertNull(row(members, "赵小红"));
    }
}
