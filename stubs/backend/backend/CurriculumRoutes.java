// Backend stand-in (stubs/backend): content paths: /curriculum/ (live courses, packages, comments,
// collections, live rooms and replays, paid features), /lbCurriculum/ (recorded courses),
// /contentStyle/ (home page) and /textbook/ (papers and courseware).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers for the course-content paths; each handler reads request fields, filters rows
 * from the shared State collections and builds JSON replies, mostly through view builders such as
 * course, pkg and lb and the page wrapper. Lookups of a single row go through need, which is given
 * the message to report when the row is missing, and check guards access, such as enrolment before
 * a live room or replay, or purchase before a paid recorded lesson. Recorded-course outlines are
 * nested trees, which leaf searches and nodes rebuilds recursively with play counts. Home-page
 * refs pick their builder in item by their first letter. Only some handlers change state: they
 * toggle a favourite, enrol the user or count a download.
 */
final class CurriculumRoutes extends Routes {
    CurriculumRoutes(State st, Map<String, H> map) {
        super(st, map);
    }

    @Override
    void register() {
        String c = "curriculum/";
        // ---- live courses and packages ----
        on(c + "getAllBySearch", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : st.all("courses")) {
                boolean version = !r.given("lbversionId") || State.eq(st.find("versions", "name", row.get("jcversion")).get("id"), r.s("lbversionId"));
                if (version && matches(row, r, "gradeId", "subjectId")) rows.add(course(row, r.user()));
            }
            return page(rows, r);
        });
        on(c + "getCP", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : st.all("packages")) if (matches(p, r, "gradeId")) out.add(pkg(p, r.user()));
            return out;
        });
        on(c + "getAllByMH", r -> {
            String q = r.s("courseName") != null ? r.s("courseName") : String.valueOf(r.s("name"));
            JSONArray out = new JSONArray();
            for (JSONObject row : st.all("courses")) {
                if (row.getString("courseName").contains(q) || teacher(row.get("teacherId")).getString("teacherName").contains(q)) out.add(course(row, r.user()));
            }
            return out;
        });
        on(c + "getCurrByIds", r -> {
            JSONArray out = new JSONArray();
            for (String id : Backend.split(r.s("ids"))) if (st.find("courses", "id", id) != null) out.add(course(st.find("courses", "id", id), r.user()));
            return out;
        });
        on(c + "getCurrPackageByIds", r -> {
            JSONArray out = new JSONArray();
            for (String id : Backend.split(r.s("ids"))) if (st.find("packages", "id", id) != null) out.add(pkg(st.find("packages", "id", id), r.user()));
            return out;
        });
        on(c + "getCurrGK", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : st.all("courses")) if (Double.parseDouble(row.getString("price")) <= 0) rows.add(course(row, r.user()).fluentPut("name", row.get("courseName")));
            return page(rows, r);
        });
        on(c + "getCurrDetails", r -> {
            JSONObject row = need("courses", "id", r.s("id"), "该课程已下架！"), view = course(row, r.user());
            JSONArray packages = new JSONArray();
            for (JSONObject p : st.all("packages")) {
                if (State.has(p, "courses", row.get("id"))) packages.add(o("id", p.get("id"), "name", p.get("name"), "img", p.get("img"),
                        "price", p.get("price"), "priceOld", p.get("priceOld"), "subject", p.get("subject")));
            }
            view.putAll(o("type", "0", "introduceImg", row.get("introduceImg"), "teacherIntroduce", row.get("teacherIntroduce"),
                    "curriculumOutlines", lessons(row), "curriculumTextbooks", row.get("textbooks"), "curriculumPackage", packages));
            return view;
        });
        on(c + "selectOutline", r -> lessons(need("courses", "id", r.arg(0), "课程不存在")));
        on(c + "getCurrTextbooks", r -> need("courses", "id", r.arg(0), "课程不存在").get("textbooks"));
        on(c + "getCurrPackageDetails", r -> {
            JSONObject p = need("packages", "id", r.s("id"), "套餐包已下架！"), view = pkg(p, r.user());
            JSONArray courses = new JSONArray();
            for (Object id : State.arr(p, "courses")) {
                JSONObject row = st.find("courses", "id", id);
                courses.add(o("id", id, "name", row.get("courseName"), "img", row.get("img"), "price", row.get("price"),
                        "classNum", String.valueOf(State.arr(row, "outlines").size())));
            }
            view.putAll(o("introduceImg", p.get("introduceImg"), "teacherIntroduce", p.get("teacherIntroduce"), "packageCurrs", courses));
            return view;
        });
        on(c + "getCurrPackageTextbooks " + c + "getCurrPackageOutlines", r -> {
            boolean books = r.route.endsWith("Textbooks");
            JSONArray out = new JSONArray();
            for (Object id : State.arr(need("packages", "id", r.arg(0), "套餐包不存在"), "courses")) {
                JSONObject row = st.find("courses", "id", id);
                out.add(o("name", row.get("courseName"), books ? "curriculumTextbooks" : "curriculumOutlines", books ? row.get("textbooks") : lessons(row)));
            }
            return out;
        });
        // ---- live rooms and replays ----
        on(c + "getcode", r -> {
            JSONObject u = r.me(), lesson = room(r)[1];
            if (lesson.getString("webUrl") != null) return new Reply(3, lesson.getString("webUrl"), null, false);
            check(!lessonType(lesson).matches("[23]"), "直播已结束");
            String number = u.getString("userId").isEmpty() ? u.getString("id") : u.getString("userId");
            return o("type", "1", "roomId", lesson.getLongValue("roomId"), "groupID", 0, "userName", displayName(u), "userNumber", number,
                    "userAvatar", u.get("photoUrl"), "sign", md5(lesson.getString("roomId") + number));
        });
        on(c + "getUrl", r -> {
            JSONObject lesson = room(r)[1];
            check(lessonType(lesson).equals("3"), "回放生成中，请稍后再试");
            return "https://playback.example/replay?" + lesson.get("replay") + "&token=" + md5(lesson.getString("replay") + r.me().get("id"));
        });
        on(c + "getUserCurrOutline", r -> {
            JSONObject u = r.me();
            long soon = System.currentTimeMillis() + 24 * 3600000L;
            JSONArray out = new JSONArray();
            for (JSONObject row : st.all("courses")) {
                if (!enrolled(u, "1", row.get("id"))) continue;
                for (Object l : State.arr(row, "outlines")) {
                    JSONObject lesson = (JSONObject) l;
                    if (!lessonType(lesson).matches("[23]") && State.date(lesson.getString("startTime")).getTime() < soon) {
                        out.add(o("currId", row.get("id"), "outlineId", lesson.get("id"), "name", row.getString("courseName") + " " + lesson.get("name"),
                                "startTime", lesson.get("startTime")));
                    }
                }
            }
            return out;
        });
        on(c + "getPlayRecords", r -> {
            JSONArray out = new JSONArray();
            List<String> seen = new ArrayList<>();
            List<JSONObject> plays = plays(r.me(), null, null);
            for (int i = plays.size() - 1; i >= 0; i--) {
                JSONObject p = plays.get(i);
                boolean live = !p.getString("kind").equals("lb");
                if (seen.contains(live + p.getString("currId"))) continue;
                seen.add(live + p.getString("currId"));
                JSONObject row = st.find(live ? "courses" : "lbCourses", "id", p.get("currId"));
                out.add(o("id", row.get("id"), "name", live ? row.get("courseName") : row.get("name"), "createTime", p.get("time"),
                        "img", live ? row.get("img") : row.get("imgUrl"), "type", live ? "0" : "1"));
            }
            return out;
        });
        on(c + "getIsUsable", r -> {
            JSONObject f = st.find("features", "name", r.s("name"));
            if (f == null) return o("isUsable", "1");
            if (!"0".equals(f.getString("type"))) return o("type", f.get("type"), "isUsable", "1", "chargePrices", new JSONArray());
            String over = null;
            for (JSONObject order : st.all("orders", "userId", r.me().get("id"), "productType", "5", "status", "1")) {
                for (Object p : State.arr(f, "chargePrices")) {
                    JSONObject price = (JSONObject) p;
                    if (!State.eq(price.get("id"), order.get("productId"))) continue;
                    Date end = State.date(order.getString("createTime"));
                    String until = State.format(new Date(end.getTime() + Req.num(price.getString("useTime")) * 86400000L), "yyyy-MM-dd HH:mm:ss");
                    if (over == null || until.compareTo(over) > 0) over = until;
                }
            }
            boolean usable = over != null && !expired(over);
            return o("type", "0", "isUsable", flag(usable), "overTime", over == null ? "" : over, "startMonth", f.get("startMonth"),
                    "endMonth", f.get("endMonth"), "chargePrices", f.get("chargePrices"));
        });
        // ---- collections and comments ----
        on(c + "insertCurrCollect", r -> {
            JSONObject u = r.me();
            need("courses", "id", r.s("currId"), "课程不存在");
            return o("collect", flag(State.toggle(u, "colCurr", r.i("currId"))));
        });
        on(c + "insertOrDelCollect", r -> {
            boolean lb = "5".equals(r.s("type"));
            need(lb ? "lbCourses" : "textbooks", "id", r.s("id"), "内容不存在");
            return State.toggle(r.me(), lb ? "colLb" : "colPdf", r.i("id")) ? "收藏成功" : "取消收藏";
        });
        on(c + "getComment", r -> comments(("1".equals(r.s("type")) ? "p" : "c") + r.s("id"), r.user()));
        on(c + "insertComment", r -> comment(r, ("1".equals(r.s("type")) ? "p" : "c") + r.s("id")));
        on(c + "insertGreat", this::praise);

        // ---- recorded (lb) courses ----
        String lb = "lbCurriculum/";
        on(lb + "getLbGradeSubjectVersion", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : st.all("grades")) {
                JSONArray subjects = new JSONArray();
                for (Object s : State.arr(g, "subjects")) {
                    JSONArray versions = new JSONArray();
                    for (JSONObject v : st.all("versions")) {
                        for (JSONObject l : st.all("lbCourses", "subjectId", s, "lbversionId", v.get("id"))) {
                            boolean grade = g.getIntValue("gradeId") == 0 || State.eq(l.get("gradeId"), g.get("gradeId"));
                            if (grade && (r.arg(0).equals("0") || State.eq(l.get("lbCurrTypeId"), r.arg(0))) && !versions.contains(v)) versions.add(v);
                        }
                    }
                    subjects.add(o("id", s, "name", subjectName(s), "lbVersions", versions));
                }
                out.add(o("id", g.get("gradeId"), "name", g.get("gradeName"), "subjects", subjects));
            }
            return out;
        });
        on(lb + "getLbGradeAndSubjectAndVersion", r -> {
            JSONArray grades = new JSONArray(), subjects = new JSONArray(), versions = new JSONArray();
            for (JSONObject g : st.all("grades")) grades.add(o("id", g.get("gradeId"), "name", g.get("gradeName")));
            subjects.add(o("id", 0, "name", "全部学科"));
            for (JSONObject s : st.all("subjects")) subjects.add(o("id", s.get("subjectId"), "name", s.get("subjectName")));
            versions.add(o("id", 0, "name", "全部版本"));
            versions.addAll(st.list("versions"));
            return new JSONArray(List.of(o("name", "年级", "data", grades), o("name", "学科", "data", subjects), o("name", "版本", "data", versions)));
        });
        on(lb + "getLbcurriculumType", r -> st.list("lbTypes"));
        on(lb + "getLbversion", r -> st.list("versions"));
        on(lb + "getLbCurriculum", r -> {
            String name = r.s("name") == null ? "" : r.s("name");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : st.all("lbCourses")) {
                if (matches(l, r, "lbCurrTypeId", "gradeId", "subjectId", "lbversionId") && l.getString("name").contains(name)) rows.add(lb(l, r.user()));
            }
            return page(rows, r);
        });
        on(lb + "getLbCurrDetails", r -> {
            JSONObject u = r.user(), l = need("lbCourses", "id", r.arg(0), "课程已下架"), view = lb(l, u), t = teacher(l.get("teacherId"));
            JSONArray read = new JSONArray();
            List<JSONObject> plays = plays(u, "lb", l.get("id"));
            for (int i = plays.size() - 1; i >= 0 && read.size() < 3; i--) {
                JSONObject leaf = leaf(l, plays.get(i).get("outlineId"));
                long ago = (System.currentTimeMillis() - State.date(plays.get(i).getString("time")).getTime()) / 60000;
                if (leaf != null) read.add(o("name", leaf.get("name"), "time", String.valueOf(Math.max(0, ago))));
            }
            view.putAll(o("introduce", l.get("introduce"), "introduceImg", l.get("introduceImg"), "classNum", view.get("totalPlay"),
                    "teacherId", l.get("teacherId"), "teacherImg", t.get("teacherImg"), "lboutlineId", view.get("lastPlay"), "readLesson", read,
                    "lbCurrOutline", nodes(l, State.arr(l, "outline"), 0, u)));
            return view;
        });
        on(lb + "getPlayUrl", r -> {
            JSONObject l = need("lbCourses", "id", r.arg(0), "课程不存在"), leaf = leaf(l, r.arg(1));
            check(leaf != null, "课时不存在");
            check(playable(l, leaf, r.user()), "购买后才可以观看哦！");
            return leaf.get("video");
        });
        on(lb + "getTeacherIntroduce", r -> {
            JSONObject t = need("teachers", "id", r.arg(0), "老师不存在");
            JSONArray courses = new JSONArray();
            for (JSONObject l : st.all("lbCourses", "teacherId", t.get("id"))) courses.add(lb(l, r.user()));
            return o("teacherName", t.get("teacherName"), "teacherImg", t.get("teacherImg"), "introduce", t.get("introduce"), "lbCurriculums", courses);
        });

        // ---- home page ----
        String cs = "contentStyle/";
        on(cs + "getUserCoupons", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : st.all("sections")) {
                JSONArray contents = new JSONArray();
                if (s.containsKey("items")) contents.addAll(s.getJSONArray("items"));
                for (Object ref : State.arr(s, "refs")) contents.add(item(s, (String) ref, r.user()));
                for (Object g : State.arr(s, "groups")) {
                    JSONObject group = (JSONObject) g;
                    JSONArray data = new JSONArray();
                    int lessons = 0;
                    for (Object ref : State.arr(group, "refs")) {
                        data.add(item(s, (String) ref, r.user()));
                        lessons += Req.num(data.getJSONObject(data.size() - 1).get("outlineNum"));
                    }
                    contents.add(o("title", group.get("title"), "classNum", String.valueOf(data.size()), "outlineNum", String.valueOf(lessons), "data", data));
                }
                out.add(o("id", s.get("id"), "headline", s.get("headline"), "isMore", s.get("isMore"), "type", s.get("type"), "contentStyleContents", contents));
            }
            return out;
        });
        on(cs + "getContentStyleContent", r -> {
            JSONObject s = need("sections", "id", r.s("contentStyleId"), "栏目不存在");
            List<JSONObject> rows = new ArrayList<>();
            for (Object ref : State.arr(s, "refs")) rows.add(item(s, (String) ref, r.user()));
            for (Object g : State.arr(s, "groups")) for (Object ref : State.arr((JSONObject) g, "refs")) rows.add(item(s, (String) ref, r.user()));
            return page(rows, r);
        });
        on(cs + "addUserLbCurr", r -> {
            JSONObject u = r.me();
            List<String> ids = Backend.split(r.s("lbCurrIds"));
            check(!ids.isEmpty(), "请选择课程");
            for (String id : ids) {
                JSONObject l = need("lbCourses", "id", id, "课程不存在");
                check(Double.parseDouble(l.getString("price")) <= 0 || enrolled(u, "3", id), "《" + l.get("name") + "》为付费课程，请先购买");
            }
            for (String id : ids) enrol(u, "3", id);
            return null;
        });

        // ---- papers and courseware ----
        String tb = "textbook/";
        on(tb + "getTextbooks", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : st.all("textbooks", "type", r.s("type") == null ? "1" : r.s("type"))) {
                if (matches(t, r, "gradeId", "subjectId", "versionId")) rows.add(pdf(t, r.user()));
            }
            return page(rows, r);
        });
        on(tb + "getTextbookVersions", r -> {
            JSONArray out = new JSONArray();
            out.add(o("id", 0, "name", "全版本"));
            out.addAll(st.list("versions"));
            return out;
        });
        on(tb + "getTextbookDetails", r -> {
            JSONObject t = need("textbooks", "id", r.arg(0), "资料不存在");
            t.put("downloadNum", t.getIntValue("downloadNum") + 1);
            // a link to a course (type "0") or recorded course (type "1") that is gone has no type
            boolean linked = st.find("0".equals(t.getString("currType")) ? "courses" : "lbCourses", "id", t.get("currId")) != null;
            return o("name", t.get("name"), "url", t.get("url"), "collect", flag(State.has(r.user(), "colPdf", t.get("id"))),
                    "currId", t.get("currId"), "currType", linked ? t.get("currType") : "");
        });
    }

    /** Whether the row matches each filter the request sends ("0", "-1" or absent: all). */
    private static boolean matches(JSONObject row, Req r, String... keys) {
        for (String k : keys) if (r.given(k) && !State.eq(row.get(k), r.s(k))) return false;
        return true;
    }

    /** The course and lesson of the path's lesson id, for an enrolled user. */
    private JSONObject[] room(Req r) {
        JSONObject[] found = findLesson(r.arg(0));
        check(enrolled(r.me(), "1", found[0].get("id")), "尚未报名该课程");
        return found;
    }

    private static JSONObject leaf(JSONObject lbCourse, Object outlineId) {
        for (JSONObject leaf : leaves(State.arr(lbCourse, "outline"))) if (State.eq(leaf.get("id"), outlineId)) return leaf;
        return null;
    }

    private boolean playable(JSONObject l, JSONObject leaf, JSONObject u) {
        return Double.parseDouble(l.getString("price")) <= 0 || leaf.getBooleanValue("free") || enrolled(u, "3", l.get("id"));
    }

    private JSONArray nodes(JSONObject l, JSONArray tree, Object pid, JSONObject u) {
        JSONArray out = new JSONArray();
        for (Object n : tree) {
            JSONObject node = (JSONObject) n;
            boolean isLeaf = node.getString("video") != null;
            int leafCount = isLeaf ? 1 : leaves(State.arr(node, "data")).size(), played = 0;
            for (JSONObject p : st.all("plays", "kind", "lb", "currId", l.get("id"))) {
                if (isLeaf ? State.eq(p.get("outlineId"), node.get("id")) : leaf(o("outline", node.get("data")), p.get("outlineId")) != null) played++;
            }
            out.add(o("id", node.get("id"), "pid", pid, "lbCurrId", l.get("id"), "name", node.get("name"), "playUrl", flag(isLeaf),
                    "classNum", String.valueOf(leafCount), "playNum", String.valueOf(played),
                    "isPlay", flag(isLeaf ? playable(l, node, u) : playable(l, o(), u)), "data", isLeaf ? new JSONArray() : nodes(l, State.arr(node, "data"), node.get("id"), u)));
        }
        return out;
    }

    /** A home-page item: "c" live course, "p" package, "l" recorded course, "m" motivational video, "f" FM, then the id. */
    private JSONObject item(JSONObject section, String ref, JSONObject u) {
        String kind = ref.substring(0, 1), id = ref.substring(1);
        JSONObject out = o("contentStyleId", section.getString("id"), "contentId", id);
        switch (kind) {
            case "c": {
                JSONObject v = course(need("courses", "id", id, "课程不存在"), u);
                return out.fluentPutAll(o("type", "0", "name", v.get("courseName"), "img", v.get("img"), "label", v.get("label"),
                        "title", v.get("teacherName"), "purchase", String.valueOf(v.get("purchaseJ")), "price", v.get("price"), "ustype", v.get("ustype"),
                        "subjectNum", "1", "outlineNum", v.get("classNum"), "curriculumStart", v.get("curriculumStart")));
            }
            case "p": {
                JSONObject v = pkg(need("packages", "id", id, "套餐不存在"), u);
                return out.fluentPutAll(o("type", "1", "name", v.get("name"), "img", v.get("img"), "label", v.get("subject"), "title", v.get("name"),
                        "purchase", String.valueOf(v.get("purchaseJ")), "price", v.get("price"), "ustype", v.get("ustype"),
                        "subjectNum", v.get("currCount"), "outlineNum", v.get("outlineNum"), "curriculumStart", v.get("curriculumStart")));
            }
            case "l": {
                JSONObject l = need("lbCourses", "id", id, "课程不存在"), v = lb(l, u);
                return out.fluentPutAll(o("type", "2", "name", v.get("name"), "img", v.get("imgUrl"), "imgGIF", v.get("imgUrlPC"), "label", v.get("label"),
                        "title", v.get("name"), "outlineId", leaves(State.arr(l, "outline")).get(0).get("id"), "purchase", v.get("purchase"),
                        "price", v.get("price"), "ustype", v.get("ustype"), "subjectNum", "1", "outlineNum", v.get("totalPlay"), "listenNum", v.get("playNum")));
            }
            case "m": {
                JSONObject v = lz(need("motivational", "id", id, "视频不存在"), u);
                return out.fluentPutAll(o("type", "3", "name", v.get("name"), "img", v.get("img"), "imgGIF", v.get("lzImg"), "title", v.get("introduce"),
                        "listenNum", String.valueOf(v.get("playNumJ")), "curriculumStart", v.get("createTime")));
            }
            default: {
                JSONObject v = fm(need("fm", "id", id, "FM不存在"), u);
                return out.fluentPutAll(o("type", "4", "name", v.get("name"), "img", v.get("img"), "title", v.get("readingPeople"), "label", v.get("introduce"),
                        "listenNum", String.valueOf(v.get("listenNum"))));
            }
        }
    }
}
