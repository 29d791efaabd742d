// Backend stand-in (stubs/backend): /mentality/ (psychology FM audio: details, lists, collections,
// play history, comments) and /motivational/ (motivational videos: list, details, video paths,
// comments, praise and collections).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FmRoutes extends Routes {
    FmRoutes(State st, Map<String, H> map) {
        super(st, map);
    }

    @Override
    void register() {
        String m = "mentality/";
        on(m + "getFMDetails", r -> fm(need("fm", "id", r.s("fmId"), "FM不存在"), r.user()));
        on(m + "insertLZClassCollect", r -> {
            need("fm", "id", r.s("fmId"), "FM不存在");
            return o("collect", flag(State.toggle(r.me(), "colFm", r.i("fmId"))));
        });
        on(m + "insertUserPlayRecorded", r -> {
            JSONObject u = r.me();
            JSONArray history = State.arr(u, "fmPlays");
            for (Object x : r.array.isEmpty() ? List.of(r.json) : r.array) {
                JSONObject play = (JSONObject) x, f = need("fm", "id", play.get("fmId"), "FM不存在");
                history.removeIf(h -> State.eq(((JSONObject) h).get("fmId"), f.get("id")));
                history.add(o("fmId", f.getIntValue("id"), "playTime", play.getString("playTime") == null ? State.now() : play.getString("playTime")));
                f.put("listenNum", f.getIntValue("listenNum") + 1);
            }
            return null;
        });
        on(m + "getComment", r -> page(sorted(comments("f" + r.s("fmId"), r.user()), r), r));
        on(m + "insertComment", r -> {
            need("fm", "id", r.s("fmId"), "FM不存在");
            return comment(r, "f" + r.s("fmId"));
        });
        on(m + "insertCommentGreat motivational/insertCommentGreat", this::praise);
        on(m + "getUserCollectFM", r -> {
            JSONObject u = r.me();
            List<JSONObject> rows = new ArrayList<>();
            for (Object id : State.arr(u, "colFm")) rows.add(0, fm(st.find("fm", "id", id), u));
            return page(rows, r);
        });
        on(m + "getUserPlayRecorded", r -> {
            JSONObject u = r.me();
            List<JSONObject> rows = new ArrayList<>();
            for (Object h : State.arr(u, "fmPlays")) rows.add(0, fm(st.find("fm", "id", ((JSONObject) h).get("fmId")), u).fluentPut("playTime", ((JSONObject) h).get("playTime")));
            return page(rows, r).getJSONArray("list");
        });
        on(m + "getGuessYouLikeFM", r -> {
            JSONObject u = r.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : st.all("fm")) if (!State.has(u, "colFm", f.get("id"))) rows.add(fm(f, u));
            rows.sort((a, b) -> b.getIntValue("listenNum") - a.getIntValue("listenNum"));
            return page(rows, r).getJSONArray("list");
        });
        on(m + "getFMList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : st.all("fm")) rows.add(fm(f, r.user()));
            return page(rows, r);
        });

        String z = "motivational/";
        on(z + "getLZClass", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject x : st.all("motivational")) rows.add(0, lz(x, r.user()));
            return page(rows, r);
        });
        on(z + "getLZClassDetails", r -> lz(need("motivational", "id", r.s("id"), "视频不存在"), r.user()));
        on(z + "getVideoUrl", r -> {
            JSONObject x = need("motivational", "id", r.arg(0), "视频不存在");
            x.put("playNumJ", x.getIntValue("playNumJ") + 1);
            return o("highUrl", x.get("highUrl"), "lowUrl", x.get("lowUrl"));
        });
        on(z + "getLZClassCommentDetails", r -> page(sorted(comments("m" + r.s("id"), r.user()), r), r));
        on(z + "insertComment", r -> {
            need("motivational", "id", r.s("motivationalId"), "视频不存在");
            return comment(r, "m" + r.s("motivationalId"));
        });
        on(z + "insertLZClassCollect", r -> {
            need("motivational", "id", r.s("motivationalId"), "视频不存在");
            return o("collect", State.toggle(r.me(), "colLz", r.i("motivationalId")) ? 1 : 0);
        });
        on(z + "insertGreat", r -> {
            need("motivational", "id", r.s("id"), "视频不存在");
            return o("great", State.toggle(r.me(), "greatLz", r.i("id")) ? 1 : 0);
        });
    }

    /** Comments newest first, or by praise when the list asks for sort "1". */
    private static List<Object> sorted(JSONArray comments, Req r) {
        List<Object> rows = new ArrayList<>(comments);
        if ("1".equals(r.s("sort"))) rows.sort((a, b) -> ((JSONObject) b).getIntValue("praiseCount") - ((JSONObject) a).getIntValue("praiseCount"));
        return rows;
    }
}
