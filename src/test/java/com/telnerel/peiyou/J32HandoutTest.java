/*
 * Handouts on a course detail. After buyCourse2, tapping a handout opens PdfFragment, which
 * downloads the file into the download folder and starts an ACTION_VIEW intent of type
 * application/pdf. The file's nonzero length proves that bytes arrived. In the second test the
 * handout cannot be downloaded: a failure toast appears, and pressing download again reports an
 * invalid address and closes the page.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telnerel.peiyou.ui.pdf.PdfFragment;
import com.telnerel.peiyou.util.FileUtils;

import org.junit.Test;

import java.io.File;

/** J32: a handout downloads from the stand-in into the download folder and goes to the viewer. */
public class J32HandoutTest extends LiveTestBase {

    @Test
    public void handoutIsDownloadedAndHandedToTheViewer() {
        buyCourse2();
        openAsStudent("七年级英语提高班");
        tap("查看");
        waitTop(PdfFragment.class);
        waitFor("the viewer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is looked up where FileUtils puts downloads, under the handout's name.
        File file = new File(FileUtils.getDownloadFileDir(main), "handout2.pdf");
        assertTrue(file.length() > 0);
        assertTrue(shows(main, "加载完成,点击打开"));
    }

    @Test
    public void badAddressShowsItsError() {
        openAsStudent("七年级数学同步直播课");
        waitFor("the handouts", () -> shows(main, "暂无讲义"));
        tap("第3讲讲义");
        waitTop(PdfFragment.class);
        // String.valueOf turns a missing toast into "null", so startsWith never throws before a
        // toast exists.
        waitFor("the error", () -> String.valueOf(toast()).startsWith("下载失败"));
        tap("下载");
        waitFor("the page closed", () -> "无效的地址，请重新加载".equals(toast()) && !(top() instanceof PdfFragment));
    }
}
