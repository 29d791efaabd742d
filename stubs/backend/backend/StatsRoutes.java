// Backend stand-in (stubs/backend): statistics paths /play/, /playback/ and /lbCurrPlay/: the play
// records (live "zb", replay "hf", recorded course "lb" reported by the app, in minutes) and the
// growth and study-time charts computed from them.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StatsRoutes extends Routes {
    private static final long HOUR = 3600000L, DAY = 24 * HOUR;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    StatsRoutes(State st, Map<String, H> map) {
        super(st, map);
    }

    @Override
    void register() {
        on("lbCurrPlay/addLbCurrPlayData", r -> record(r));
        on("play/getGrowUpTop", r -> {
            JSONObject u = r.me();
            long today = midnight(0), now = System.currentTimeMillis();
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int total = sum(u, "zb hf lb", 0, now), day = sum(u, "zb hf lb", today, now);
            return o("greetings", (hour < 12 ? "早上好，" : hour < 18 ? "下午好，" : "晚上好，") + displayName(u),
                    "catchphrase", day > 0 ? "今天已学习" + day + "分钟，继续加油！" : "今天还没有学习，开始吧！",
                    "img", "files/grow-bg.png", "fontColor", "#333333", "today", String.valueOf(day),
                    "week", String.valueOf(sum(u, "zb hf lb", today - 6 * DAY, now)), "total", String.valueOf(total));
        });
        on("play/getGrowUpBody", r -> {
            JSONObject u = r.me();
            String flag = r.arg(0);
            long now = System.currentTimeMillis(), from, to, prevFrom, prevTo;
            JSONArray charts = new JSONArray();
            if (flag.equals("0") || flag.equals("1")) {
                from = midnight(flag.equals("0") ? 0 : -1);
                to = from + DAY;
                prevFrom = from - DAY;
                prevTo = from;
                for (int h = 0; h < 24; h++) charts.add(bar(u, from + h * HOUR, from + (h + 1) * HOUR, h + "时"));
            } else if (flag.equals("3")) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(midnight(0));
                c.set(Calendar.DAY_OF_MONTH, 1);
                from = c.getTimeInMillis();
                to = now;
                c.add(Calendar.MONTH, -1);
                prevFrom = c.getTimeInMillis();
                prevTo = from;
                for (long d = from; d < to; d += DAY) charts.add(bar(u, d, d + DAY, State.format(new Date(d), "d") + "日"));
            } else {
                from = 0;
                to = now;
                prevFrom = prevTo = 0;
                for (int i = -6; i <= 0; i++) charts.add(bar(u, midnight(i), midnight(i) + DAY, WEEK[day(midnight(i))]));
            }
            return o("playAndBackCharts", charts, "playAndBackDetials", details(u, from, to),
                    "duration", o("qduration", String.valueOf(sum(u, "zb hf lb", prevFrom, prevTo)), "xduration", String.valueOf(sum(u, "zb hf lb", from, to))));
        });
        on("play/queryPlayChart", r -> chart(r, "zb"));
        on("playback/queryPlaybackChart", r -> chart(r, "hf lb"));
        on("play/getPlayAndBackChart", r -> {
            long[] span = span(r.arg(0));
            return details(r.me(), span[0], span[1]);
        });
    }

    private Object record(Req r) {
        JSONObject u = r.me();
        Object currId = r.s("currId");
        JSONObject l = need("lbCourses", "id", currId, "课程不存在");
        boolean found = false;
        for (JSONObject leaf : leaves(State.arr(l, "outline"))) found |= State.eq(leaf.get("id"), r.s("outlineId"));
        check(found, "课时不存在");
        int minutes = r.i("duration");
        check(minutes > 0, "时长错误");
        st.add("plays", o("userId", u.get("id"), "kind", "lb", "currId", Req.num(currId), "outlineId", r.i("outlineId"), "minutes", minutes, "time", State.now()));
        return null;
    }

    private static long midnight(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, days);
        return c.getTimeInMillis();
    }

    private static int day(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Minutes of the user's plays of the kinds (space-separated) in [from, to). */
    private int sum(JSONObject u, String kinds, long from, long to) {
        int n = 0;
        for (JSONObject p : plays(u, null, null)) {
            long t = State.date(p.getString("time")).getTime();
            if (kinds.contains(p.getString("kind")) && t >= from && t < to) n += p.getIntValue("minutes");
        }
        return n;
    }

    private JSONObject bar(JSONObject u, long from, long to, String label) {
        return o("zbDuration", sum(u, "zb", from, to), "hfDuration", sum(u, "hf lb", from, to), "weekName", label);
    }

    /** Minutes by subject, and by live course (the rows open the course). */
    private JSONObject details(JSONObject u, long from, long to) {
        Map<String, Integer> subjects = new LinkedHashMap<>(), courses = new LinkedHashMap<>();
        for (JSONObject p : plays(u, null, null)) {
            long t = State.date(p.getString("time")).getTime();
            if (t < from || t >= to) continue;
            boolean lb = p.getString("kind").equals("lb");
            JSONObject curr = st.find(lb ? "lbCourses" : "courses", "id", p.get("currId"));
            subjects.merge(subjectName(curr.get("subjectId")), p.getIntValue("minutes"), Integer::sum);
            if (!lb) courses.merge(curr.getString("id"), p.getIntValue("minutes"), Integer::sum);
        }
        JSONArray s = new JSONArray(), c = new JSONArray();
        subjects.forEach((name, min) -> s.add(o("duration", (float) min, "subjectName", name)));
        courses.forEach((id, min) -> c.add(o("id", id, "name", st.find("courses", "id", id).get("courseName"), "duration", (float) min)));
        return o("subjects", s, "currNames", c);
    }

    /** The period of a chart: a date (that day), "1" (the last 7 days) or "4" (the last 4 weeks). */
    private static long[] span(String range) {
        Date d = State.date(range);
        if (d != null) return new long[]{d.getTime(), d.getTime() + DAY};
        long end = midnight(1);
        return new long[]{end - (range.equals("4") ? 28 : 7) * DAY, end};
    }

    /** Minutes per hour of a day, per day of the last week, or per week of the last 4 weeks; newest first. */
    private JSONArray chart(Req r, String kinds) {
        JSONObject u = r.me();
        long[] span = span(r.arg(0));
        Date day = State.date(r.arg(0));
        long step = day != null ? HOUR : r.arg(0).equals("4") ? 7 * DAY : DAY;
        JSONArray out = new JSONArray();
        for (long end = span[1]; end > span[0]; end -= step) {
            String pattern = day != null ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd";
            out.add(o("count", String.valueOf(sum(u, kinds, end - step, end)), "datetime", State.format(new Date(end - step), pattern)));
        }
        return out;
    }
}
