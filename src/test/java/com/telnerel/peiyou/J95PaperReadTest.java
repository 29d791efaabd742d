package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.pdf.PdfDetailFragment;
import com.telnerel.peiyou.ui.pdf.PdfLoaderFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.util.FileUtils;

import com.lzy.okgo.OkGo;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/** J95: a paper downloads and opens in the reader; it is collected, and leads to its course. */
public class J95PaperReadTest extends HomeTestBase {

    /** Opens a row of the papers (page 0) or coursewares (page 1), once the page lists this many. */
    private PdfLoaderFragment open(int page, int count, int row) {
        // as on a device, a PDF doesn't decode as an image (else the app hands it to another app)
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        openHome();
        menu("试卷课件");
        PdfDetailFragment detail = top(PdfDetailFragment.class);
        tap(detail.getView(), page == 0 ? "试卷" : "课件");
        RecyclerView papers = (RecyclerView) ((ViewPager) detail.getView().findViewById(R.id.viewpager))
                .getChildAt(page).findViewById(R.id.rv);
        waitFor("the papers", () -> papers.getAdapter().getItemCount() == count);
        item(papers, row).performClick();
        return top(PdfLoaderFragment.class);
    }

    @Test
    public void paperOpensIsCollectedAndLeadsToItsCourse() {
        PdfLoaderFragment loader = open(0, 2, 0);
        waitFor("the download", () -> shows(main, "七年级数学期中试卷") && !shows(main, "下载"));
        assertTrue(new File(FileUtils.getDownloadFileDir(main), "paper1.pdf").length() > 0);
        assertNotNull(findView(loader.getView(), TbsReaderView.class));

        // the student has it collected already
        loader.getView().findViewById(R.id.iv_star).performClick();
        waitFor("the removal", () -> "取消收藏".equals(toast()));
        loader.getView().findViewById(R.id.iv_star).performClick();
        waitFor("the collection", () -> "收藏成功".equals(toast()));
        loader.getView().findViewById(R.id.tv_turn).performClick();
        assertEquals(1, top(ClassDetailFragment.class).getArguments().getInt("classid"));
    }

    @Test
    public void paperWhoseCourseIsGoneSaysSo() {
        PdfLoaderFragment loader = open(0, 2, 1);
        waitFor("the paper", () -> shows(main, "八年级语文月考试卷"));
        loader.getView().findViewById(R.id.tv_turn).performClick();
        assertEquals("暂无关联课程", toast());
    }

    @Test
    public void leavingBeforeTheDetailsArriveKeepsTheAppRunning() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        openHome();
        // downloaded before: the reader opens the file it keeps and asks only for the details
        Files.write(new File(FileUtils.getDownloadFileDir(main), "paper1.pdf").toPath(), "%PDF-1.4".getBytes());
        // a slow network: the reader's request for the details (after the list's own) waits until the reader is left
        AtomicInteger asked = new AtomicInteger();
        CountDownLatch left = new CountDownLatch(1);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().contains("getTextbookDetails") && asked.incrementAndGet() == 2) {
                try {
                    left.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
        menu("试卷课件");
        PdfDetailFragment detail = top(PdfDetailFragment.class);
        RecyclerView papers = (RecyclerView) ((ViewPager) detail.getView().findViewById(R.id.viewpager)).getChildAt(0)
                .findViewById(R.id.rv);
        waitFor("the papers", () -> papers.getAdapter().getItemCount() == 2);
        item(papers, 0).performClick();
        waitFor("the reader asking for its details", () -> asked.get() == 2);
        main.onBackPressed();
        assertEquals(detail, top(PdfDetailFragment.class));
        left.countDown();
        waitFor("the details' reply", () -> client.dispatcher().runningCallsCount() == 0);
        later(100);
    }

    @Test
    public void coursewareLeadsToItsRecordedCourse() {
        // linked to recorded course 3, an id no package has
        backend.data().getJSONArray("textbooks").getJSONObject(1).put("currId", "3");
        PdfLoaderFragment loader = open(1, 1, 0);
        waitFor("the courseware", () -> shows(main, "七年级英语语法课件"));
        loader.getView().findViewById(R.id.tv_turn).performClick();
        assertEquals("3", top(PyDetailFragment.class).getArguments().getString("pyId"));
    }
}
