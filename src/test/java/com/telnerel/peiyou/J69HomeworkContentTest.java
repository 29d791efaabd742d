/*
 * Checks what a student can open from a homework detail: a free micro-lesson plays, a second one
 * raises the buy dialog, the file row sends a VIEW intent, the bank row starts TkWebActivity with
 * the question ids and the paper row shows its size. The play helper reaches the lessons list,
 * which sits as a RecyclerView inside the detail's own list, and taps a row's play cover. The
 * dialog is dismissed and each started intent taken off before the next step, so each later wait
 * sees only its own activity.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.tk.TkWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J69: a homework's micro-lessons play (or ask to buy), its file opens in a viewer, its paper is listed and its bank opens. */
public class J69HomeworkContentTest extends HomeworkTestBase {

    /** Taps the play cover of the micro-lesson row that shows this name. */
    private void play(BxqFbDetailFragment detail, String name) {
        // Scrolling the outer list to the first lesson makes it bind the nested lessons list
        // before anything inside it is searched.
        scrollTo(view(detail, R.id.rv), "1.1 线段");
        View lessons = findText(detail.requireView(), "1.1 线段");
        while (!(lessons instanceof RecyclerView)) lessons = (View) lessons.getParent();
        scrollTo((RecyclerView) lessons, name);
        View row = findText(lessons, name);
        while (row.findViewById(R.id.prepare_view) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.prepare_view));
    }

    @Test
    public void lessonsFileBankAndPaperOpen() {
        BxqFbDetailFragment detail = openHomework("13800000001", "student-token", "10001");
        play(detail, "1.1 线段");
        waitFor("the free lesson to play", () -> {
            VideoView player = find(detail.requireView(), VideoView.class);
            return player != null && player.isPlaying();
        });

        play(detail, "一般过去时");
        waitFor("the not-bought dialog", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往购买") != null);
        // Dismissed so the taps that follow reach the detail page rather than the dialog.
        ShadowDialog.getLatestDialog().dismiss();

        scrollTo(view(detail, R.id.rv), "第三章讲义.pdf");
        tap("第三章讲义.pdf");
        waitFor("the viewer", () -> started(main) != null);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets the stored file's path, ending in handout3.pdf, not the display name
        // shown in the row.
        assertTrue(viewer.getData().getPath().endsWith("handout3.pdf"));

        scrollTo(view(detail, R.id.rv), "未完成");
        tap("未完成");
        waitFor("the question bank page", () -> started(main) != null);
        Intent bank = shadowOf(main).getNextStartedActivity();
        assertEquals(TkWebActivity.class.getName(), bank.getComponent().getClassName());
        // The bank page URL must end with type=5, isForm=Android and the homework's question ids
        // 1,2.
        assertTrue(bank.getStringExtra("URL").endsWith("type=5&isForm=Android&ids=1,2"));

        scrollTo(view(detail, R.id.rv), "七年级数学期中试卷");
        // its tap opens PdfLoaderFragment, whose Tencent X5 reader (a served SDK) refuses to run under Robolectric
        assertTrue(shows(main, "1.2MB"));
    }
}
