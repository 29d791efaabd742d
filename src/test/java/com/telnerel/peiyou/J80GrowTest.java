/*
 * Checks the growth statistics page. For each range tab, the subject pie, the line chart and the
 * two bar sets must equal values derived from the backend's reply for that range's flag; the
 * report image must also save and share. openGrowth appends a 15-minute live play record stamped
 * now to the backend's plays, then navigates to GrowFragment. body fetches the same endpoint the
 * expectations come from, drawn reads back what a chart holds, and bars folds the backend's
 * per-slot series into the bars the page shows.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.telnerel.peiyou.ui.grow.CustomImageViewerPopup;
import com.telnerel.peiyou.ui.learn.GrowFragment;
import com.telnerel.peiyou.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J80: growth statistics for each range drawn from the stand-in's play records; the report as an image to save or share. */
public class J80GrowTest extends AppTestBase {

    private MainActivity main;

    /** The growth tab, after a live lesson watched just now (it counts in every range). */
    private View openGrowth() {
        // The record is added before MainActivity starts, so the page's first load already
        // includes it; its time uses the yyyy-MM-dd HH:mm:ss pattern in the default time zone.
        backend.data().getJSONArray("plays").add(JSON.parseObject("{\"userId\":1,\"kind\":\"zb\",\"currId\":1,\"outlineId\":102,"
                + "\"minutes\":15}").fluentPut("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, "学习"));
        tap(main.getWindow().getDecorView(), "学习");
        waitFor("the learning tab", () -> shows(main, "成长统计"));
        tap(main.getWindow().getDecorView(), "成长统计");
        waitFor("the growth page", () -> fragment(main.getSupportFragmentManager(), GrowFragment.class) != null);
        return fragment(main.getSupportFragmentManager(), GrowFragment.class).getView();
    }

    private JSONObject body(int flag) throws Exception {
        // flag selects the range; which tab uses which flag is set by the flags array in the range
        // test.
        okhttp3.Request get = new okhttp3.Request.Builder().url(backend.url() + "/play/getGrowUpBody/" + flag)
                .header("Authorization", "student-token").build();
        return JSON.parseObject(new okhttp3.OkHttpClient().newCall(get).execute().body().string()).getJSONObject("data");
    }

    /** The values of a chart's data set, each with its label when it has one. */
    private static String drawn(View page, int chart, int set) {
        Chart<?> view = page.findViewById(chart);
        // A chart without data reads as the empty string, which matches only when the backend
        // lists nothing for that set.
        if (view.getData() == null) {
            return "";
        }
        StringBuilder values = new StringBuilder();
        for (Entry e : ((DataSet<?>) view.getData().getDataSets().get(set)).getValues()) {
            // Each value is followed by a space, and pie entries are prefixed with their label and
            // a colon, so a slice labelled X with 15 gives "X:15.0 ".
            values.append(e instanceof PieEntry ? ((PieEntry) e).getLabel() + ":" : "").append(e.getY()).append(' ');
        }
        return values.toString();
    }

    /** The bars the app draws from the stand-in's bars: four-hour groups (the first 0-8点) for a day, else one a day. */
    private static String bars(JSONArray charts, String key, boolean day) {
        StringBuilder values = new StringBuilder();
        float sum = 0;
        // For a day range, entries 0 to 7 are summed into the first bar, then 8-11, 12-15, 16-19
        // and 20-23, giving five bars; 15 minutes at index 9 puts 15.0 in the second bar. In that
        // mode nothing past index 23 is emitted, and for other ranges every entry is its own bar.
        for (int i = 0; i < charts.size(); i++) {
            sum += charts.getJSONObject(i).getFloatValue(key);
            if (!day || i == 7 || i == 11 || i == 15 || i == 19 || i == 23) {
                values.append(sum).append(' ');
                sum = 0;
            }
        }
        return values.toString();
    }

    @Test
    public void eachRangeDrawsItsChartsFromThePlayRecords() throws Exception {
        View page = openGrowth();
        String[] tabs = {"全部", "今日", "昨日", "本月"};
        // flags[i] is the backend flag for tabs[i]. Below, i < 3 turns on day grouping, but for i
        // == 0 no bars are computed, so only today and yesterday are grouped, while this month
        // gets one bar per entry.
        int[] flags = {4, 0, 1, 3};
        for (int i = 0; i < tabs.length; i++) {
            tap(page, tabs[i]);
            JSONObject body = body(flags[i]);
            StringBuilder pie = new StringBuilder();
            for (Object s : body.getJSONObject("playAndBackDetials").getJSONArray("subjects")) {
                pie.append(((JSONObject) s).getString("subjectName")).append(':').append(((JSONObject) s).getFloatValue("duration")).append(' ');
            }
            JSONObject duration = body.getJSONObject("duration");
            // The all range (i == 0) expects nothing from the line and bar charts, only the pie;
            // for the other ranges, line holds qduration then xduration.
            String line = i == 0 ? "" : duration.getFloatValue("qduration") + " " + duration.getFloatValue("xduration") + " ";
            String zb = i == 0 ? "" : bars(body.getJSONArray("playAndBackCharts"), "zbDuration", i < 3);
            String hf = i == 0 ? "" : bars(body.getJSONArray("playAndBackCharts"), "hfDuration", i < 3);
            // range copies i into an effectively final local that the lambda can capture.
            int range = i;
            waitFor(tabs[i] + "'s charts", () -> drawn(page, R.id.chart_km, 0).equals(pie.toString())
                    && (range == 0 || drawn(page, R.id.chart_db, 0).equals(line) && drawn(page, R.id.chart_bar, 0).equals(zb)
                    && drawn(page, R.id.chart_bar, 1).equals(hf)));
            // cl_zb is GONE only for the all range, and tv_count is shown only for the other
            // ranges.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, page.findViewById(R.id.cl_zb).getVisibility());
            assertEquals(i != 0, page.findViewById(R.id.tv_count).isShown());
        }
        // The total time label must show the all range's xduration exactly as the backend returns
        // it.
        assertEquals(body(4).getJSONObject("duration").getString("xduration"), ((TextView) page.findViewById(R.id.tv_all_time)).getText().toString());
    }

    @Test
    public void reportIsAnImageToSaveOrShare() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before saving, because the save is expected to
        // succeed without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View page = openGrowth();
        tap(page, "查看报告");
        tap(popup(main, CustomImageViewerPopup.class), "保存");
        waitFor("the saved report", () -> "保存成功，可在相册里查看".equals(toast()));
        // The first insert that Robolectric records on the content resolver must target the
        // external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());

        later(1000);
        tap(page, "查看报告");
        tap(popup(main, CustomImageViewerPopup.class), "分享");
        waitFor("the share board", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Picking the first share item must end in a failure toast saying the share target's app
        // is not installed.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("分享失败：微信未安装", toast());
    }
}
