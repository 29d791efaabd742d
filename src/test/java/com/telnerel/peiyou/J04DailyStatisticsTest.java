package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.telnerel.peiyou.ui.main.CustomPlayingPopup;
import com.telnerel.peiyou.ui.main.MainActivity;

import org.junit.Test;

/** J04: the start and activity reports reach the server at most once a day each. */
public class J04DailyStatisticsTest extends AppTestBase {

    private String reports() {
        JSONArray rows = backend.data().getJSONArray("statistics");
        StringBuilder types = new StringBuilder();
        for (int i = 0; rows != null && i < rows.size(); i++) {
            types.append(rows.getJSONObject(i).getString("statisticsType"));
        }
        return types.toString();
    }

    @Test
    public void eachReportGoesOutOnceADay() throws InterruptedException {
        MainActivity main = startMainAsStudent();
        waitFor("the start report", () -> "1".equals(reports()));
        later(10_000);
        waitFor("the activity report", () -> "10".equals(reports()));
        main.finish();

        // the second start's requests: the upcoming-classes popup ends its chain of replies
        popup(startMainAsStudent(), CustomPlayingPopup.class);
        later(10_000);
        Thread.sleep(500);
        assertEquals("10", reports());
    }
}
