// Backend stand-in (stubs/backend): the base of the route groups. It registers handlers by path
// ("prefix/action") and holds what several groups share: replies, paging, and the views of the
// entities (courses, packages, recorded courses, papers, FM, videos, questions, comments, profile)
// as the app reads them, computed for the requesting user.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

abstract class Routes {
    interface H {
        Object on(Req r) throws Exception;
    }

    /** A failed request: the status and the message the app shows. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A reply with its own status (and data), or a raw text body. */
    static final class Reply {
        final int status;
        final String msg;
        final Object data;
        final boolean raw;

        Reply(int status, String msg, Object data, boolean raw) {
            this.status = status;
            this.msg = msg;
            this.data = data;
            this.raw = raw;
        }
    }

    final State st;
    private final Map<String, H> map;

    Routes(State st, Map<String, H> map) {
        this.st = st;
        this.map = map;
        register();
    }

    abstract void register();

    /** Registers the handler for each of the space-separated paths. */
    void on(String paths, H h) {
        for (String p : paths.split(" ")) map.put(p, h);
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static Reply raw(String text) {
        return new Reply(0, text, null, true);
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw fail(msg);
    }

    /** One page of rows: {list, total, hasNextPage}; without a limit, all rows. */
    static JSONObject page(List<?> rows, Req r) {
        int limit = r.i("limit"), page = Math.max(1, r.i("page"));
        if (limit <= 0) limit = Math.max(1, rows.size());
        int from = Math.min(rows.size(), (page - 1) * limit), to = Math.min(rows.size(), from + limit);
        return o("list", new ArrayList<>(rows.subList(from, to)), "total", rows.size(), "hasNextPage", to < rows.size(),
                "pageNum", page, "pages", (rows.size() + limit - 1) / limit);
    }

    JSONObject need(String list, String key, Object id, String msg) {
        JSONObject row = st.find(list, key, id);
        check(row != null, msg);
        return row;
    }

    String gradeName(Object id) {
        JSONObject g = st.find("grades", "gradeId", id);
        return g == null ? "" : g.getString("gradeName");
    }

    String subjectName(Object id) {
        JSONObject s = st.find("subjects", "subjectId", id);
        return s == null ? "" : s.getString("subjectName");
    }

    JSONObject teacher(Object id) {
        JSONObject t = st.find("teachers", "id", id);
        return t == null ? new JSONObject() : t;
    }

    String displayName(JSONObject u) {
        if (u == null) return "";
        for (String k : new String[]{"nickName", "userName", "phone", "account"}) {
            if (u.getString(k) != null && !u.getString(k).isEmpty()) return u.getString(k);
        }
        return "";
    }

    /** How many users hold the id in one of their sets (collections, praise ...). */
    int fans(String key, Object id) {
        int n = 0;
        for (JSONObject u : st.all("users")) if (State.has(u, key, id)) n++;
        return n;
    }

    // ---- enrolment: direct, through a package, or through a study card that is still valid ----

    List<JSONObject> cards(JSONObject u) {
        return u == null ? new ArrayList<>() : st.all("cards", "owner", u.get("id"));
    }

    static boolean expired(String time) {
        Date d = State.date(time);
        return d != null && d.before(new Date());
    }

    /** kind "1" live course, "2" package, "3" recorded course. */
    boolean enrolled(JSONObject u, String kind, Object id) {
        if (u == null) return false;
        if (State.has(u, "enrol" + kind, id)) return true;
        if (kind.equals("1")) {
            for (Object p : State.arr(u, "enrol2")) {
                JSONObject pk = st.find("packages", "id", p);
                if (pk != null && State.has(pk, "courses", id)) return true;
            }
        }
        if (kind.equals("2")) return false;
        for (JSONObject c : cards(u)) {
            if (!expired(c.getString("overTime")) && State.has(c, kind.equals("1") ? "courses" : "lbCourses", id)) return true;
        }
        return false;
    }

    void enrol(JSONObject u, String kind, Object id) {
        State.put(u, "enrol" + kind, Req.num(id));
    }

    // ---- live courses and their lessons ----

    /** "0" not started, "4" starting within 30 minutes, "1" live, "2" ended (replay pending), "3" replay. */
    static String lessonType(JSONObject l) {
        Date start = State.date(l.getString("startTime"));
        long now = System.currentTimeMillis(), t = start == null ? 0 : start.getTime();
        if (now < t - 30 * 60000L) return "0";
        if (now < t) return "4";
        if (now < t + l.getIntValue("length") * 1000L) return "1";
        return l.getString("replay") != null ? "3" : "2";
    }

    static JSONObject lesson(JSONObject l) {
        return o("id", l.get("id"), "name", l.get("name"), "startTime", l.get("startTime"), "length", l.getString("length"),
                "type", lessonType(l));
    }

    JSONArray lessons(JSONObject course) {
        JSONArray a = new JSONArray();
        for (Object l : State.arr(course, "outlines")) a.add(lesson((JSONObject) l));
        return a;
    }

    /** The course and lesson of a lesson id. */
    JSONObject[] findLesson(Object id) {
        for (JSONObject c : st.all("courses")) {
            for (Object l : State.arr(c, "outlines")) if (State.eq(((JSONObject) l).get("id"), id)) return new JSONObject[]{c, (JSONObject) l};
        }
        throw fail("课时不存在");
    }

    String firstStart(JSONObject course) {
        JSONArray ls = State.arr(course, "outlines");
        return ls.isEmpty() ? "" : ls.getJSONObject(0).getString("startTime");
    }

    JSONObject course(JSONObject c, JSONObject u) {
        JSONObject t = teacher(c.get("teacherId"));
        int done = 0;
        for (Object l : State.arr(c, "outlines")) if (lessonType((JSONObject) l).matches("[23]")) done++;
        int id = c.getIntValue("id");
        return o("id", id, "courseName", c.get("courseName"), "name", t.get("teacherName"), "img", c.get("img"),
                "currImg", c.get("img"), "price", c.get("price"), "priceOld", c.get("priceOld"),
                "purchaseJ", c.getIntValue("purchaseJ") + fans("enrol1", id), "collectNumJ", c.getIntValue("collectNumJ") + fans("colCurr", id),
                "curriculumStart", firstStart(c), "overTime", c.get("overTime"), "jcversion", c.get("jcversion"),
                "label", c.get("label"), "collect", flag(State.has(u, "colCurr", id)), "ustype", flag(enrolled(u, "1", id)),
                "teacherId", c.get("teacherId"), "teacherName", t.get("teacherName"), "teacherImg", t.get("teacherImg"),
                "gradeId", c.get("gradeId"), "subjectId", c.get("subjectId"), "regionType", c.get("regionType"),
                "classNum", String.valueOf(State.arr(c, "outlines").size()), "totalPlay", String.valueOf(State.arr(c, "outlines").size()),
                "alreadyPlay", String.valueOf(done));
    }

    JSONObject pkg(JSONObject p, JSONObject u) {
        int id = p.getIntValue("id"), lessons = 0;
        String start = "";
        for (Object cid : State.arr(p, "courses")) {
            JSONObject c = st.find("courses", "id", cid);
            lessons += State.arr(c, "outlines").size();
            String s = firstStart(c);
            if (start.isEmpty() || (!s.isEmpty() && s.compareTo(start) < 0)) start = s;
        }
        String ustype = flag(enrolled(u, "2", id));
        return o("id", id, "name", p.get("name"), "img", p.get("img"), "price", p.get("price"), "priceOld", p.get("priceOld"),
                "gradeId", p.get("gradeId"), "subject", p.get("subject"), "purchaseJ", p.getIntValue("purchaseJ") + fans("enrol2", id),
                "collectNumJ", p.getIntValue("collectNumJ"), "currCount", String.valueOf(State.arr(p, "courses").size()),
                "outlineNum", String.valueOf(lessons), "curriculumStart", start, "jcversion", p.get("jcversion"),
                "regionType", p.get("regionType"), "collect", "0", "ustype", ustype, "uctype", ustype);
    }

    // ---- recorded (lb) courses ----

    /** The playable lessons of a recorded course, in order. */
    static List<JSONObject> leaves(JSONArray nodes) {
        List<JSONObject> out = new ArrayList<>();
        for (Object n : nodes) {
            JSONObject node = (JSONObject) n;
            if (node.getString("video") != null) out.add(node);
            else out.addAll(leaves(State.arr(node, "data")));
        }
        return out;
    }

    List<JSONObject> plays(JSONObject u, String kind, Object currId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : st.all("plays", "userId", u == null ? null : u.get("id"))) {
            if ((kind == null || kind.equals(p.getString("kind"))) && (currId == null || State.eq(currId, p.get("currId")))) out.add(p);
        }
        return out;
    }

    JSONObject lb(JSONObject l, JSONObject u) {
        int id = l.getIntValue("id");
        List<JSONObject> leaves = leaves(State.arr(l, "outline"));
        List<String> seen = new ArrayList<>();
        String last = "";
        for (JSONObject p : plays(u, "lb", id)) {
            if (!seen.contains(p.getString("outlineId"))) seen.add(p.getString("outlineId"));
            last = p.getString("outlineId");
        }
        JSONObject t = teacher(l.get("teacherId"));
        return o("id", String.valueOf(id), "name", l.get("name"), "imgUrl", l.get("imgUrl"), "imgUrlPC", l.get("imgUrlPC"),
                "label", l.get("label"), "price", l.get("price"), "purchase", String.valueOf(l.getIntValue("purchase") + fans("enrol3", id)),
                "collectNum", String.valueOf(l.getIntValue("collectNum") + fans("colLb", id)), "playNum", l.getString("playNum"),
                "schedule", leaves.isEmpty() ? "0" : String.valueOf(seen.size() * 100 / leaves.size()), "lastPlay", last,
                "totalPlay", String.valueOf(leaves.size()), "alreadyPlay", String.valueOf(seen.size()), "teacherName", t.get("teacherName"),
                "overTime", l.get("overTime"), "ustype", flag(enrolled(u, "3", id)), "collect", flag(State.has(u, "colLb", id)),
                "gradeId", l.get("gradeId"), "subjectId", l.get("subjectId"));
    }

    // ---- papers/courseware, FM, motivational videos ----

    JSONObject pdf(JSONObject t, JSONObject u) {
        JSONObject v = st.find("versions", "id", t.get("versionId"));
        return o("id", t.get("id"), "name", t.get("name"), "img", t.get("img"), "versionName", v == null ? "" : v.get("name"),
                "fileSize", t.get("fileSize"), "downloadNum", t.get("downloadNum"), "collect", flag(State.has(u, "colPdf", t.get("id"))));
    }

    JSONObject fm(JSONObject f, JSONObject u) {
        return o("id", f.get("id"), "name", f.get("name"), "img", f.get("img"), "introduce", f.get("introduce"), "fmUrl", f.get("fmUrl"),
                "listenNum", f.get("listenNum"), "readingPeople", f.get("readingPeople"), "collect", flag(State.has(u, "colFm", f.get("id"))));
    }

    JSONObject lz(JSONObject m, JSONObject u) {
        Object id = m.get("id");
        return o("id", id, "name", m.get("name"), "introduce", m.get("introduce"), "img", m.get("img"), "lzImg", m.get("lzImg"),
                "createTime", m.get("createTime"), "collectNumJ", m.getIntValue("collectNumJ") + fans("colLz", id),
                "playNumJ", m.get("playNumJ"), "commentNum", st.all("comments", "on", "m" + id).size(),
                "praiseCount", m.getIntValue("praiseCount") + fans("greatLz", id), "great", State.has(u, "greatLz", id) ? 1 : 0,
                "collect", State.has(u, "colLz", id) ? 1 : 0);
    }

    // ---- comments (on "c"ourses, "p"ackages, "f"m and "m"otivational videos) ----

    JSONArray comments(String on, JSONObject u) {
        JSONArray out = new JSONArray();
        for (JSONObject c : st.all("comments", "on", on)) {
            JSONObject author = st.user(c.getIntValue("userId"));
            boolean mine = u != null && State.has(c, "praise", u.get("id"));
            out.add(0, o("id", c.get("id"), "nickName", displayName(author), "img", author == null ? "" : author.get("photoUrl"),
                    "content", c.get("content"), "createTime", c.get("createTime"), "degree", c.getIntValue("degree"),
                    "praiseCount", State.arr(c, "praise").size(), "praiseYN", mine ? 1 : 0, "great", mine ? 1 : 0));
        }
        return out;
    }

    JSONObject comment(Req r, String on) {
        JSONObject u = r.me();
        String text = r.s("content");
        check(text != null && !text.isEmpty(), "评论内容不能为空");
        return st.add("comments", o("id", st.nextId("comments", "id"), "on", on, "userId", u.get("id"), "content", text,
                "degree", r.i("degree"), "createTime", State.now(), "praise", new JSONArray()));
    }

    /** Toggles the user's praise on a comment; the reply tells whether it is praised now. */
    JSONObject praise(Req r) {
        JSONObject c = need("comments", "id", r.s("commentId"), "评论不存在");
        boolean on = State.toggle(c, "praise", r.me().get("id"));
        return o("great", on ? 1 : 0, "praiseCount", State.arr(c, "praise").size());
    }

    // ---- questions ----

    JSONObject question(JSONObject q, JSONObject u) {
        JSONArray options = new JSONArray();
        for (Map.Entry<String, Object> e : q.getJSONObject("options").entrySet()) options.add(o("option", e.getKey(), "value", e.getValue()));
        options.sort((a, b) -> ((JSONObject) a).getString("option").compareTo(((JSONObject) b).getString("option")));
        JSONArray zb = new JSONArray(), lbs = new JSONArray();
        for (Object id : State.arr(q, "zb")) {
            JSONObject c = st.find("courses", "id", id);
            zb.add(o("currId", id, "name", c.get("courseName"), "img", c.get("img")));
        }
        for (Object id : State.arr(q, "lb")) {
            JSONObject l = st.find("lbCourses", "id", id);
            JSONArray tree = State.arr(l, "outline");
            JSONObject one = tree.getJSONObject(0), two = leaves(tree).get(0);
            lbs.add(o("currId", id, "name", l.get("name"), "img", l.get("imgUrl"), "oneId", one.get("id"),
                    "twoId", one == two ? "" : two.get("id"), "threeId", "", "fourId", ""));
        }
        JSONObject type = st.find("questionTypes", "questionTypeId", q.get("questionTypeId"));
        return o("questionId", q.get("questionId"), "catalogueIdOrTitleHolderId", q.get("catalogueId"), "topic", q.get("topic"),
                "questionTypeId", q.get("questionTypeId"), "questionTypeName", type.get("questionTypeName"),
                "collect", flag(State.has(u, "colQ", q.get("questionId"))), "optionList", options, "result", q.get("result"),
                "analysis", q.get("analysis"), "score", q.get("score"), "currs", zb.isEmpty() && lbs.isEmpty() ? null : o("zbCurrs", zb, "lbCurrs", lbs));
    }

    static boolean objective(JSONObject q) {
        return q.getString("questionTypeId").matches("[12]");
    }

    /** Whether an answer is right: choices compared as sets of letters ("A,C" = "CA"), other answers as text. */
    static boolean correct(JSONObject q, String answer) {
        if (answer == null) return false;
        if (!objective(q)) return answer.trim().equals(q.getString("result"));
        return letters(answer).equals(letters(q.getString("result")));
    }

    private static String letters(String choice) {
        return choice.toUpperCase().chars().filter(Character::isLetter).sorted().distinct()
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
    }

    // ---- accounts ----

    JSONObject profile(JSONObject u, String token) {
        JSONObject school = st.find("schools", "schoolId", u.get("schoolId"));
        return o("Authorization", token, "userId", u.getString("userId"), "id", u.getString("id"), "Phone", u.getString("phone"),
                "account", u.get("account"), "photoUrl", u.get("photoUrl"), "nickName", u.get("nickName"), "userName", u.get("userName"),
                "clbum", u.get("clbum"), "gradeId", u.getIntValue("gradeId"), "gradeName", gradeName(u.get("gradeId")),
                "schoolId", u.getIntValue("schoolId") == 0 ? "" : u.getString("schoolId"), "schoolName", school == null ? "" : school.get("schoolname"),
                "provinceId", u.get("provinceId"), "cityId", u.get("cityId"), "countyId", u.get("countyId"));
    }

    JSONObject byPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : st.find("users", "phone", phone);
    }

    JSONObject newUser(String phone) {
        return st.add("users", o("id", st.nextId("users", "id"), "userId", String.valueOf(10000 + st.nextId("users", "id")),
                "phone", phone, "password", "", "nickName", "", "userName", "", "photoUrl", "", "gradeId", 0, "identity", ""));
    }

    /** Copies the profile fields the request carries onto the user (an id of -1 means "not chosen"). */
    static void setProfile(JSONObject u, Req r, String... keys) {
        for (String k : keys) {
            String v = r.s(k);
            if (v == null || (k.endsWith("Id") && Req.num(v) < 0)) continue;
            u.put(k.equals("username") ? "userName" : k, k.endsWith("Id") ? Req.num(v) : v);
        }
    }

    /** Keeps an uploaded file; it is served back under the relative path returned. */
    String store(Req.Upload up) {
        String path = "files/up" + (st.files.size() + 1) + Backend.extension(up.name);
        st.files.put(path, up.bytes);
        return path;
    }

    String upload(Req r, String field) {
        for (Req.Upload up : r.uploads) if (up.field.equals(field)) return store(up);
        throw fail("没有上传文件");
    }

    void smsCheck(String phone, String code) {
        check(st.smsOk(phone, code), "验证码错误");
    }
}
