// Backend stand-in (stubs/backend): /classRing/ paths, the class circle: identity and teacher
// certification, classes and membership (join requests by serial number), teacher posts built
// from templates, student submissions graded from the question bank, remarks and statistics.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers under the classRing/ prefix that read and change the shared State's JSON
 * records for users, classes, join requests, posts ("issues") and their submissions. Handlers
 * check access through joined (the caller is a member) or own (the caller created the class),
 * which fail with the message shown to the app. A post reaches a class through its classIds list,
 * and a submission is stored inside its post with the class id it came from. Counts such as
 * pending requests, submissions and correct answers are recomputed on each request, and two route
 * names given in one on() call share a handler that branches on r.route.
 */
final class ClassCircleRoutes extends Routes {
    ClassCircleRoutes(State st, Map<String, H> map) {
        super(st, map);
    }

    @Override
    void register() {
        String c = "classRing/";
        // ---- identity ----
        on(c + "getUserClassIdentity", r -> {
            JSONObject u = r.me();
            return o("identity", text(u, "identity"), "status", text(u, "certStatus"), "refusalCause", text(u, "refusalCause"),
                    "isPopUp", text(u, "isPopUp"));
        });
        on(c + "updateUserIsClassRingUser", r -> {
            JSONObject u = r.me();
            if (text(u, "identity").isEmpty()) u.put("identity", "0");
            u.put("isPopUp", "0");
            return null;
        });
        on(c + "addClassRingTeacher", r -> {
            JSONObject u = r.me();
            check(r.s("name") != null && !r.s("name").isEmpty(), "请输入姓名");
            check(r.s("teacherCertification") != null && !r.s("teacherCertification").isEmpty(), "请输入教师资格证编号");
            String img = upload(r, "file");
            u.fluentPutAll(o("identity", "1", "certStatus", "0", "certName", r.s("name"), "teacherCertification", r.s("teacherCertification"),
                    "certImg", img, "refusalCause", "", "isPopUp", "0"));
            return null;
        });
        on(c + "getUserNameAndImg", r -> o("name", displayName(r.me()), "img", r.me().get("photoUrl")));
        // ---- classes and membership ----
        on(c + "addClassRingClass", r -> {
            JSONObject u = teacherUser(r);
            check(r.s("name") != null && !r.s("name").isEmpty(), "请输入班级名称");
            int id = st.nextId("classes", "id");
            String serial = String.valueOf(100000 + id);
            JSONArray members = new JSONArray();
            members.add(o("userId", u.get("id"), "classIdentity", r.s("classIdentity") == null ? "班主任" : r.s("classIdentity"), "identity", "1"));
            st.add("classes", o("id", id, "name", r.s("name"), "gradeId", r.i("gradeId"), "userNum", r.s("userNum"), "serialNumber", serial,
                    "creator", u.get("id"), "imgId", 1, "members", members, "applies", new JSONArray()));
            return serial;
        });
        on(c + "updateClassRingClass", r -> {
            JSONObject cls = own(r, r.s("id"));
            check(r.s("name") != null && !r.s("name").isEmpty(), "请输入班级名称");
            cls.fluentPutAll(o("name", r.s("name"), "gradeId", r.i("gradeId"), "userNum", r.s("userNum")));
            return null;
        });
        on(c + "deleteClassRingClass", r -> {
            JSONObject cls = own(r, r.s("classId"));
            st.list("classes").remove(cls);
            for (JSONObject issue : st.all("issues")) State.arr(issue, "classIds").remove(cls.get("id"));
            return null;
        });
        on(c + "getClassRingImg", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject img : st.all("classImgs", "type", r.i("type"))) out.add(o("id", img.get("id"), "name", img.get("name"), "img", img.get("img")));
            return out;
        });
        on(c + "updateClassRingClassImg", r -> {
            JSONObject cls = own(r, r.s("classId"));
            need("classImgs", "id", r.s("imgId"), "封面不存在");
            cls.put("imgId", r.i("imgId"));
            return null;
        });
        on(c + "addUserApplyClass", r -> {
            JSONObject u = r.me(), cls = need("classes", "serialNumber", r.s("serialNumber"), "班级不存在");
            check(member(cls, u.get("id")) == null, "您已在该班级中");
            JSONObject apply = find(cls, "applies", u.get("id"));
            check(apply == null || !"0".equals(apply.getString("status")), "已申请，请等待老师通过");
            if (apply != null) State.arr(cls, "applies").remove(apply);
            State.arr(cls, "applies").add(o("userId", u.get("id"), "status", "0", "createTime", State.now()));
            return null;
        });
        on(c + "getClassRingUserApplyClass", r -> {
            JSONObject cls = own(r, r.s("classId"));
            JSONArray out = new JSONArray();
            for (Object a : State.arr(cls, "applies")) {
                JSONObject apply = (JSONObject) a, u = st.user(apply.getIntValue("userId"));
                out.add(o("id", apply.get("userId"), "classId", cls.get("id"), "name", displayName(u), "img", u.get("photoUrl"), "status", apply.get("status")));
            }
            return out;
        });
        on(c + "updateUserApplyClassStatus", r -> {
            JSONObject cls = own(r, r.s("classId")), apply = find(cls, "applies", r.s("userId"));
            check(apply != null && "0".equals(apply.getString("status")), "申请不存在或已处理");
            check("1".equals(r.s("status")) || "2".equals(r.s("status")), "操作失败");
            apply.put("status", r.s("status"));
            if ("1".equals(r.s("status"))) {
                JSONObject u = st.user(apply.getIntValue("userId"));
                State.arr(cls, "members").add(o("userId", u.get("id"), "classIdentity", "学生", "identity", "1".equals(u.getString("identity")) ? "1" : "0"));
            }
            return null;
        });
        on(c + "getClassRingAddressBook", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId"));
            JSONArray book = new JSONArray();
            for (Object m : State.arr(cls, "members")) {
                JSONObject mu = st.user(((JSONObject) m).getIntValue("userId"));
                book.add(o("id", mu.get("id"), "name", displayName(mu), "img", mu.get("photoUrl"), "phone", mu.get("phone")));
            }
            int pending = 0;
            for (Object a : State.arr(cls, "applies")) if ("0".equals(((JSONObject) a).getString("status"))) pending++;
            return o("isCreator", flag(State.eq(cls.get("creator"), u.get("id"))), "applyNum", pending, "classRingAddressBook", book);
        });
        on(c + "getClassRingAlumniBook", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId"));
            JSONArray book = new JSONArray();
            for (Object m : State.arr(cls, "members")) {
                JSONObject member = (JSONObject) m, mu = st.user(member.getIntValue("userId"));
                book.add(o("id", mu.get("id"), "name", displayName(mu), "img", mu.get("photoUrl"), "identity", member.get("identity"),
                        "classIdentity", member.get("classIdentity")));
            }
            return o("isCreator", flag(State.eq(cls.get("creator"), u.get("id"))), "classRingAlumniBook", book);
        });
        on(c + "updateClassRingClassIdentity", r -> {
            JSONObject member = member(own(r, r.s("classId")), r.s("userId"));
            check(member != null, "成员不存在");
            member.put("classIdentity", r.s("classIdentity"));
            return null;
        });
        on(c + "getClassDetails " + c + "getClassRingStudentClassDetails", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("id"));
            List<JSONObject> rows = new ArrayList<>();
            int submitted = 0;
            for (JSONObject issue : issues(cls)) {
                rows.add(0, issueRow(issue, cls, u));
                submitted += r.route.contains("Student") ? (submission(issue, cls, u.get("id")) != null ? 1 : 0) : submissions(issue, cls).size();
            }
            List<String> teacherImgs = new ArrayList<>();
            for (Object m : State.arr(cls, "members")) {
                if ("1".equals(((JSONObject) m).getString("identity"))) teacherImgs.add(text(st.user(((JSONObject) m).getIntValue("userId")), "photoUrl"));
            }
            return o("id", cls.get("id"), "name", cls.get("name"), "img", st.find("classImgs", "id", cls.get("imgId")).get("img"),
                    "serialNumber", cls.get("serialNumber"), "gradeId", cls.get("gradeId"), "gradeName", gradeName(cls.get("gradeId")),
                    "userNum", cls.get("userNum"), "classUserNum", String.valueOf(State.arr(cls, "members").size()),
                    "isCreator", flag(State.eq(cls.get("creator"), u.get("id"))), "teacherNum", String.valueOf(teacherImgs.size()),
                    "teacherImgs", String.join(",", teacherImgs), "issueNum", rows.size(), "submitNum", submitted, "issueList", page(rows, r));
        });
        on(c + "getClassRingUserCurrStatistics", r -> {
            JSONObject cls = joined(r, r.s("classId"));
            Date from = State.date(r.s("startTime")), to = State.date(r.s("finishTime"));
            check(from != null && to != null && !from.after(to), "开始时间不可大于结束时间");
            JSONArray out = new JSONArray();
            for (JSONObject member : students(cls)) {
                JSONObject mu = st.user(member.getIntValue("userId"));
                int[] minutes = new int[st.list("subjects").size()];
                for (JSONObject p : plays(mu, null, null)) {
                    Date t = State.date(p.getString("time"));
                    if (t.before(from) || t.after(to)) continue;
                    JSONObject curr = st.find("lb".equals(p.getString("kind")) ? "lbCourses" : "courses", "id", p.get("currId"));
                    for (int i = 0; i < minutes.length; i++) if (State.eq(st.list("subjects").getJSONObject(i).get("subjectId"), curr.get("subjectId"))) minutes[i] += p.getIntValue("minutes");
                }
                JSONArray durations = new JSONArray();
                int total = 0;
                for (int i = 0; i < minutes.length; i++) {
                    durations.add(o("key", st.list("subjects").getJSONObject(i).get("subjectName"), "value", String.valueOf(minutes[i])));
                    total += minutes[i];
                }
                durations.add(o("key", "合计", "value", String.valueOf(total)));
                out.add(o("userId", mu.get("id"), "userName", displayName(mu), "durationList", durations));
            }
            return out;
        });
        on(c + "getTeacherClass", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject cls : st.all("classes", "creator", r.me().get("id"))) out.add(o("id", cls.get("id"), "name", cls.get("name"), "status", "1"));
            return out;
        });
        on(c + "getClassRingSubject", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : st.all("subjects")) out.add(o("id", s.get("subjectId"), "name", s.get("subjectName")));
            return out;
        });
        on(c + "getClassRingUserClass " + c + "getClassRingStudentClass", r -> {
            JSONObject u = r.me();
            boolean teacher = r.route.endsWith("UserClass");
            JSONArray out = new JSONArray();
            for (JSONObject cls : st.all("classes")) {
                boolean creator = State.eq(cls.get("creator"), u.get("id"));
                if (teacher ? !creator : creator || member(cls, u.get("id")) == null) continue;
                int notSubmitted = 0, pending = 0;
                for (JSONObject issue : issues(cls)) {
                    notSubmitted += teacher ? students(cls).size() - submissions(issue, cls).size() : submission(issue, cls, u.get("id")) == null ? 1 : 0;
                }
                for (Object a : State.arr(cls, "applies")) if ("0".equals(((JSONObject) a).getString("status"))) pending++;
                out.add(o("id", cls.get("id"), "name", cls.get("name"), "img", st.find("classImgs", "id", cls.get("imgId")).get("img"),
                        "gradeId", cls.get("gradeId"), "gradeName", gradeName(cls.get("gradeId")), "serialNumber", cls.get("serialNumber"),
                        "userNum", cls.get("userNum"), "classUserNum", String.valueOf(State.arr(cls, "members").size()),
                        "issueNum", String.valueOf(issues(cls).size()), "notSubmitNum", String.valueOf(notSubmitted), "isCreator", flag(creator),
                        "applyNum", String.valueOf(pending), "status", "1"));
            }
            return out;
        });
        // ---- posts, submissions, remarks ----
        on(c + "getClassRingTemplate", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : st.all("templates")) {
                if (r.s("type") == null || State.eq(t.get("type"), r.s("type"))) out.add(o("id", t.get("id"), "name", t.get("name"), "img", t.get("img")));
            }
            return out;
        });
        on(c + "getClassRingTemplateContent", r -> need("templates", "id", r.s("templateId"), "模板不存在").get("fields"));
        on(c + "addTeacherIssue", r -> {
            JSONObject u = teacherUser(r), template = need("templates", "id", r.s("templateId"), "模板不存在");
            JSONObject issue = o("issueId", st.nextId("issues", "issueId"), "classIds", new JSONArray(), "teacherId", u.get("id"),
                    "templateId", template.get("id"), "subjectId", 0, "title", "", "issueTime", State.now(), "deadline", "",
                    "contents", new JSONArray(), "imgList", new JSONArray(), "fileList", new JSONArray(), "submissions", new JSONArray());
            for (Object f : State.arr(template, "fields")) {
                JSONObject field = (JSONObject) f;
                String type = field.getString("type"), content = value(r, field.getString("key") + ".content"), time = value(r, field.getString("key") + ".time");
                boolean empty = content == null && time == null;
                check(!(empty && "1".equals(field.getString("isRequired")) && !type.equals("15")), "请填写" + field.getString("title"));
                if (type.equals("1")) issue.put("title", content);
                if (type.equals("7")) issue.put("deadline", deadline(time));
                if (type.equals("8")) {
                    // the subject picker hands on the subject's id (CenterListPopupView parses it)
                    issue.put("subjectId", need("subjects", "subjectId", content, "请选择科目").get("subjectId"));
                }
                if (type.equals("9")) {
                    for (String id : Backend.split(content)) issue.getJSONArray("classIds").add(own(r, id).get("id"));
                }
                if (!empty || type.equals("15") && !r.uploads.isEmpty()) issue.getJSONArray("contents").add(o("type", type, "content", content, "time", time));
            }
            check(!issue.getJSONArray("classIds").isEmpty(), "请选择班级");
            for (Req.Upload up : r.uploads) {
                String path = store(up);
                issue.getJSONArray(up.field.equals("imgList") ? "imgList" : "fileList").add(o("name", up.name, "fileUrl", path,
                        "fileSize", String.valueOf(up.bytes.length))); // bytes: the detail screen formats them
            }
            st.add("issues", issue);
            return o("issueId", issue.get("issueId"));
        });
        on(c + "getClassRingIssueDetailsTeacher " + c + "getClassRingIssueDetailsStudent", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId")), issue = issue(r, cls), t = st.user(issue.getIntValue("teacherId"));
            JSONObject row = issueRow(issue, cls, u), mine = submission(issue, cls, u.get("id"));
            JSONArray contents = new JSONArray();
            for (Object x : State.arr(issue, "contents")) {
                JSONObject content = (JSONObject) ((JSONObject) x).clone();
                content.put("issueId", issue.get("issueId"));
                if ("17".equals(content.getString("type"))) content.put("content", papers(content.getString("content")).toJSONString());
                if ("14".equals(content.getString("type"))) content.put("currList", JSON.parse(content.getString("content")));
                contents.add(content);
            }
            return o("subjectImg", row.get("subjectImg"), "title", issue.get("title"), "isIssueTeacher", row.get("isIssueTeacher"),
                    "isSubmit", row.get("isSubmit"), "isOff", row.get("isOff"), "deadline", issue.get("deadline"), "teacherId", t.get("id"),
                    "teacherName", displayName(t), "teacherImg", t.get("photoUrl"), "issueTime", issue.get("issueTime"),
                    "issueStatistics", o("remarkNum", row.get("remarkNum"), "submitUserNum", row.get("submitUserNum"), "notSubmitUserNum", row.get("notSubmitUserNum"),
                            "objectiveItemNum", row.get("objectiveItemNum"), "correctNum", row.get("correctNum")),
                    "submitUserNum", row.get("submitUserNum"), "notSubmitUserNum", row.get("notSubmitUserNum"), "issueContents", contents,
                    "imgList", issue.get("imgList"), "fileList", issue.get("fileList"),
                    "studentImgList", mine == null ? new JSONArray() : mine.get("imgs"), "remark", mine == null ? "" : mine.get("remark"));
        });
        on(c + "getCurrUrl", r -> {
            JSONObject u = r.user();
            if ("1".equals(r.s("type"))) {
                for (JSONObject l : st.all("lbCourses")) {
                    for (JSONObject leaf : leaves(State.arr(l, "outline"))) {
                        if (!State.eq(leaf.get("id"), r.s("currId"))) continue;
                        boolean ok = Double.parseDouble(l.getString("price")) <= 0 || leaf.getBooleanValue("free") || enrolled(u, "3", l.get("id"));
                        return o("currId", l.get("id"), "ustype", flag(ok), "url", ok ? leaf.get("video") : "");
                    }
                }
                throw fail("课程不存在");
            }
            JSONObject[] found = findLesson(r.s("currId"));
            boolean ok = enrolled(u, "1", found[0].get("id"));
            String url = found[1].getString("webUrl") != null ? found[1].getString("webUrl")
                    : "3".equals(lessonType(found[1])) ? "https://playback.example/replay?" + found[1].get("replay") : "";
            return o("currId", found[0].get("id"), "ustype", flag(ok), "url", ok ? url : "");
        });
        on(c + "insertIssueUser", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId")), issue = issue(r, cls);
            check(!expired(issue.getString("deadline")), "作业已截止");
            check(submission(issue, cls, u.get("id")) == null, "您已提交过该作业");
            boolean needImg = false;
            for (Object x : State.arr(issue, "contents")) needImg |= "10".equals(((JSONObject) x).getString("type")) && "1".equals(((JSONObject) x).getString("content"));
            check(!needImg || !r.uploads.isEmpty(), "请上传图片");
            JSONArray answers = new JSONArray(), imgs = new JSONArray();
            String given = value(r, "userResultList");
            if (given != null) {
                for (Object a : JSON.parseArray(given)) {
                    if (!(a instanceof JSONObject)) continue;
                    JSONObject ans = (JSONObject) a, q = need("questions", "questionId", ans.get("questionId"), "试题不存在");
                    answers.add(o("questionId", q.get("questionId"), "userResult", ans.getString("userResult"), "isCorrect", flag(correct(q, ans.getString("userResult")))));
                }
            }
            for (Req.Upload up : r.uploads) imgs.add(store(up));
            JSONObject sub = o("userId", u.get("id"), "classId", cls.get("id"), "answers", answers, "imgs", imgs, "remark", "", "createTime", State.now());
            State.arr(issue, "submissions").add(sub);
            return result(sub);
        });
        on(c + "getUserClassQuestionRecord " + c + "getClassRingIssueUserSubmit", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId")), issue = issue(r, cls);
            boolean other = r.route.endsWith("Submit");
            check(!other || State.eq(issue.get("teacherId"), u.get("id")), "只有发布的老师可以查看");
            JSONObject sub = submission(issue, cls, other ? r.s("userId") : u.get("id"));
            check(sub != null, "尚未提交");
            return result(sub);
        });
        on(c + "updateClassRingIssueUser", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId")), issue = issue(r, cls);
            check(State.eq(issue.get("teacherId"), u.get("id")), "只有发布的老师可以批阅");
            JSONObject sub = submission(issue, cls, r.s("userId"));
            check(sub != null, "该学生尚未提交");
            check(r.s("remark") != null && !r.s("remark").isEmpty(), "请输入评语！");
            sub.put("remark", r.s("remark"));
            return null;
        });
        on(c + "getClassRingIssueUser", r -> {
            JSONObject cls = joined(r, r.s("classId")), issue = issue(r, cls);
            JSONArray done = new JSONArray(), missing = new JSONArray();
            for (JSONObject member : students(cls)) {
                JSONObject mu = st.user(member.getIntValue("userId")), sub = submission(issue, cls, mu.get("id"));
                JSONObject res = sub == null ? o("objectiveItemNum", 0, "correctNum", 0) : result(sub);
                (sub == null ? missing : done).add(o("userId", mu.get("id"), "name", displayName(mu), "img", mu.get("photoUrl"),
                        "objectiveItemNum", res.get("objectiveItemNum"), "correctNum", res.get("correctNum"),
                        "isRemark", flag(sub != null && !sub.getString("remark").isEmpty())));
            }
            return o("submitUserList", done, "noSubmitUserList", missing);
        });
        on(c + "getClassRingIssueStudentStatictics", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId"));
            String today = State.format(new Date(), "yyyy-MM-dd");
            int count = 0, submitted = 0;
            JSONArray subjects = new JSONArray();
            for (JSONObject s : st.all("subjects")) {
                int open = 0;
                for (JSONObject issue : issues(cls)) {
                    if (r.i("type") == 0 && !issue.getString("issueTime").startsWith(today)) continue;
                    if (!State.eq(issue.get("subjectId"), s.get("subjectId"))) continue;
                    count++;
                    if (submission(issue, cls, u.get("id")) != null) submitted++;
                    else open++;
                }
                subjects.add(o("subjectId", s.get("subjectId"), "subjectName", s.get("subjectName"), "themeColors", s.get("themeColors"), "notSubmitNum", open));
            }
            return o("issueNum", count, "submitNum", submitted, "subjectStaticticsList", subjects);
        });
        on(c + "getClassIssueStudentByClassId", r -> {
            JSONObject u = r.me(), cls = joined(r, r.s("classId"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject issue : issues(cls)) if (!r.given("subjectId") || State.eq(issue.get("subjectId"), r.s("subjectId"))) rows.add(0, issueRow(issue, cls, u));
            return page(rows, r);
        });
        on(c + "getTeacherIssue", r -> {
            JSONObject u = r.me();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject issue : st.all("issues", "teacherId", u.get("id"))) {
                for (Object id : State.arr(issue, "classIds")) rows.add(0, issueRow(issue, st.find("classes", "id", id), u));
            }
            return page(rows, r);
        });
    }

    private static String text(JSONObject o, String key) {
        return o.getString(key) == null ? "" : o.getString(key);
    }

    /** A multipart field; OkGo sends a null value as the text "null". */
    private static String value(Req r, String key) {
        String v = r.s(key);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    private static String deadline(String time) {
        if (time == null) return "";
        String[] parts = time.split("[,~]");
        Date d = State.date(parts[parts.length - 1]);
        return d == null ? time : State.format(d, "yyyy-MM-dd HH:mm:ss");
    }

    private JSONObject teacherUser(Req r) {
        JSONObject u = r.me();
        check("1".equals(u.getString("identity")), "请先认证教师身份");
        return u;
    }

    private static JSONObject find(JSONObject cls, String list, Object userId) {
        for (Object m : State.arr(cls, list)) if (State.eq(((JSONObject) m).get("userId"), userId)) return (JSONObject) m;
        return null;
    }

    private static JSONObject member(JSONObject cls, Object userId) {
        return find(cls, "members", userId);
    }

    /** A class the user belongs to. */
    private JSONObject joined(Req r, String classId) {
        JSONObject cls = need("classes", "id", classId, "班级不存在");
        check(member(cls, r.me().get("id")) != null, "您不是该班级成员");
        return cls;
    }

    /** A class the user created. */
    private JSONObject own(Req r, String classId) {
        JSONObject cls = need("classes", "id", classId, "班级不存在");
        check(State.eq(cls.get("creator"), r.me().get("id")), "只有班级创建者可以操作");
        return cls;
    }

    private List<JSONObject> students(JSONObject cls) {
        List<JSONObject> out = new ArrayList<>();
        for (Object m : State.arr(cls, "members")) if (!State.eq(((JSONObject) m).get("userId"), cls.get("creator"))) out.add((JSONObject) m);
        return out;
    }

    private List<JSONObject> issues(JSONObject cls) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject issue : st.all("issues")) if (State.has(issue, "classIds", cls.get("id"))) out.add(issue);
        return out;
    }

    private JSONObject issue(Req r, JSONObject cls) {
        JSONObject issue = need("issues", "issueId", r.s("issueId"), "作业不存在");
        check(State.has(issue, "classIds", cls.get("id")), "作业不存在");
        return issue;
    }

    private List<JSONObject> submissions(JSONObject issue, JSONObject cls) {
        List<JSONObject> out = new ArrayList<>();
        for (Object s : State.arr(issue, "submissions")) if (State.eq(((JSONObject) s).get("classId"), cls.get("id"))) out.add((JSONObject) s);
        return out;
    }

    private JSONObject submission(JSONObject issue, JSONObject cls, Object userId) {
        for (JSONObject s : submissions(issue, cls)) if (State.eq(s.get("userId"), userId)) return s;
        return null;
    }

    private JSONObject result(JSONObject sub) {
        JSONArray questions = new JSONArray();
        int right = 0;
        for (Object a : State.arr(sub, "answers")) {
            JSONObject ans = (JSONObject) a, q = st.find("questions", "questionId", ans.get("questionId"));
            if ("1".equals(ans.getString("isCorrect"))) right++;
            questions.add(question(q, st.user(sub.getIntValue("userId"))).fluentPut("userResult", ans.get("userResult")).fluentPut("isCorrect", ans.get("isCorrect")));
        }
        return o("objectiveItemNum", questions.size(), "correctNum", right, "userQuestionList", questions, "imgList", sub.get("imgs"), "remark", sub.get("remark"));
    }

    private JSONObject issueRow(JSONObject issue, JSONObject cls, JSONObject u) {
        List<JSONObject> subs = submissions(issue, cls);
        int objective = 0, right = 0, remarks = 0;
        for (JSONObject s : subs) {
            JSONObject res = result(s);
            objective += res.getIntValue("objectiveItemNum");
            right += res.getIntValue("correctNum");
            if (!s.getString("remark").isEmpty()) remarks++;
        }
        String content = "";
        for (Object x : State.arr(issue, "contents")) if ("2".equals(((JSONObject) x).getString("type"))) content = ((JSONObject) x).getString("content");
        JSONObject s = st.find("subjects", "subjectId", issue.get("subjectId")), t = st.user(issue.getIntValue("teacherId"));
        return o("issueId", issue.get("issueId"), "classId", cls.get("id"), "className", cls.get("name"), "subjectId", issue.get("subjectId"),
                "subjectImg", s == null ? "" : s.get("img"), "title", issue.get("title"), "isOff", flag(expired(issue.getString("deadline"))),
                "deadline", issue.get("deadline"), "isIssueTeacher", flag(State.eq(issue.get("teacherId"), u.get("id"))),
                "submitUserNum", String.valueOf(subs.size()), "notSubmitUserNum", String.valueOf(students(cls).size() - subs.size()),
                "objectiveItemNum", String.valueOf(objective), "correctNum", String.valueOf(right), "remarkNum", String.valueOf(remarks),
                "content", content, "isSubmit", flag(submission(issue, cls, u.get("id")) != null), "teacherName", displayName(t));
    }

    private JSONArray papers(String ids) {
        JSONArray out = new JSONArray();
        for (String id : Backend.split(ids)) {
            JSONObject t = st.find("textbooks", "id", id);
            if (t != null) out.add(o("id", t.get("id"), "name", t.get("name"), "img", t.get("img"), "url", t.get("url"), "fileSize", t.get("fileSize")));
        }
        return out;
    }
}
