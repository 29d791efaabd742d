// Backend stand-in (stubs/backend): /questionBank/ (banks, chapters, practice and mock exams graded
// from the stored answers, mistake and collection books, mock records, error reports) and
// /appraisal/ (the learning-style self assessment and its history).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class QuestionRoutes extends Routes {
    QuestionRoutes(State st, Map<String, H> map) {
        super(st, map);
    }

    @Override
    void register() {
        String q = "questionBank/";
        on(q + "getQuestionBankSortAndUserQuestionRecord", r -> {
            JSONObject u = r.user(), last = u == null ? null : u.getJSONObject("lastQ"), record = null;
            if (last != null) {
                String id = last.getString("catalogueIdOrTitleHolderId");
                JSONObject cat = st.find("catalogues", "catalogueId", id);
                JSONObject th = st.find("titleHolders", "titleHolderId", cat == null ? id : cat.get("titleHolderId"));
                JSONObject type = st.find("qbTypes", "titleHolderTypeId", last.get("titleHolderTypeId"));
                record = o("catalogueIdOrTitleHolderId", id, "gradeName", gradeName(th.get("gradeId")), "isFilter", th.get("isFilter"),
                        "name", cat == null ? th.get("titleHolderName") : cat.get("catalogueName"), "pname", th.get("titleHolderName"),
                        "titleHolderTypeId", last.get("titleHolderTypeId"), "titleHolderTypeName", type == null ? "" : type.get("titleHolderTypeName"),
                        "img", th.get("img"));
            }
            JSONArray sorts = new JSONArray();
            for (JSONObject g : gradesAndSubjects()) {
                JSONArray subjects = new JSONArray();
                for (Object s : g.getJSONArray("subjects")) {
                    JSONObject sub = (JSONObject) s, full = st.find("subjects", "subjectId", sub.get("subjectId"));
                    subjects.add(o("sortId", g.getIntValue("gradeId") * 100 + sub.getIntValue("subjectId"), "gradeId", g.get("gradeId"),
                            "gradeName", g.get("gradeName"), "subjectId", sub.get("subjectId"), "subjectName", sub.get("subjectName"), "img", full.get("img")));
                }
                sorts.add(o("gradeName", g.get("gradeName"), "subjects", subjects));
            }
            return o("userQuestionRecord", record, "questionBankSorts", sorts);
        });
        on(q + "getQuestionBankTypeAndVersion", r -> o("questionBankTypes", st.list("qbTypes")));
        on(q + "getQuestionBankVersionsById", r -> {
            JSONArray out = new JSONArray();
            List<Object> seen = new ArrayList<>();
            for (JSONObject th : holders(r, false)) {
                if (seen.contains(th.get("versionId"))) continue;
                seen.add(th.get("versionId"));
                out.add(o("versionId", th.get("versionId"), "versionName", st.find("versions", "id", th.get("versionId")).get("name")));
            }
            return out;
        });
        on(q + "getQuestionBankTitleHolders", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject th : holders(r, true)) {
                out.add(o("titleHolderId", th.get("titleHolderId"), "titleHolderName", th.get("titleHolderName"),
                        "questionNum", "0".equals(th.get("isFilter")) ? scope(th.getString("titleHolderId")).size() : null, "isFilter", th.get("isFilter")));
            }
            return out;
        });
        on(q + "getCataloguesByTitleHolderId", r -> tree(r.arg(0), 0));
        on(q + "getQuestionBankQuestionFilter", r -> {
            JSONArray types = new JSONArray();
            List<JSONObject> questions = scope(r.s("catalogueIdOrTitleHolderId"));
            check(!questions.isEmpty(), "该目录下没有试题！");
            for (JSONObject t : st.all("questionTypes")) {
                for (JSONObject x : questions) {
                    if (State.eq(x.get("questionTypeId"), t.get("questionTypeId"))) {
                        types.add(t);
                        break;
                    }
                }
            }
            JSONArray nums = new JSONArray();
            for (JSONObject n : st.all("questionNums")) nums.add(o("numId", n.get("numId"), "numName", n.get("numName")));
            return o("questionTypes", types, "questionNums", nums);
        });
        on(q + "getQuestionBankQuestionByFilter", r -> {
            List<String> types = Backend.split(r.s("questionTypeIds"));
            JSONObject num = st.find("questionNums", "numId", r.s("numId"));
            JSONArray out = new JSONArray();
            for (JSONObject x : scope(r.s("catalogueIdOrTitleHolderId"))) {
                if (types.isEmpty() || types.contains(x.getString("questionTypeId"))) out.add(blank(x, r.user()));
            }
            int max = num == null || num.getIntValue("num") == 0 ? out.size() : Math.min(out.size(), num.getIntValue("num"));
            check(max > 0, "该目录下没有试题！");
            return new JSONArray(out.subList(0, max));
        });
        on(q + "getUserQuestionDetails", r -> {
            JSONObject u = r.me(), result = grade(u, r.json.getJSONArray("userQuestionResults"));
            u.put("lastQ", o("catalogueIdOrTitleHolderId", r.s("catalogueIdOrTitleHolderId"), "titleHolderTypeId", r.s("titleHolderTypeId")));
            return result;
        });
        on(q + "getQuestionBankGradeAndSubject", r -> gradesAndSubjects());
        on(q + "getQuestionScores", r -> {
            int have = scope(r.s("catalogueIdOrTitleHolderId")).size();
            JSONObject type = st.find("mockTypes", "type", r.s("type"));
            return have == 0 ? 2 : type != null && have < type.getIntValue("num") ? 0 : 1;
        });
        on(q + "getUserScoreQuestion", r -> {
            List<JSONObject> all = scope(r.s("catalogueIdOrTitleHolderId"));
            check(!all.isEmpty(), "该目录下没有试题！");
            JSONObject type = st.find("mockTypes", "type", r.s("type"));
            JSONArray out = new JSONArray();
            for (JSONObject x : all.subList(0, type == null ? all.size() : Math.min(all.size(), type.getIntValue("num")))) out.add(blank(x, r.user()));
            return o("questionList", out);
        });
        on(q + "getUserScoreQuestionDetails", r -> {
            JSONObject u = r.me();
            JSONArray answers = r.json.getJSONArray("userScoreQuestionResultList");
            check(answers != null && !answers.isEmpty(), "请先作答");
            JSONObject result = grade(u, answers);
            int objectiveScore = 0, total = 0, subjective = 0, duration = 0;
            List<String> places = new ArrayList<>();
            JSONObject first = null;
            for (Object a : answers) {
                JSONObject ans = (JSONObject) a, x = st.find("questions", "questionId", ans.get("questionId"));
                if (first == null) first = holder(x);
                total += x.getIntValue("score");
                duration += Req.num(ans.get("duration"));
                if (!objective(x)) subjective += x.getIntValue("score");
                else if (correct(x, ans.getString("userResult"))) objectiveScore += x.getIntValue("score");
                String place = String.valueOf(ans.get("catalogueIdOrTitleHolderId"));
                if (!places.contains(place)) places.add(place);
            }
            Integer unscored = subjective > 0 ? null : 0; // subjective answers await the student's own score
            JSONObject record = st.add("scores", o("scoreRecordId", st.nextId("scores", "scoreRecordId"), "userId", u.get("id"),
                    "gradeId", first.get("gradeId"), "subjectId", first.get("subjectId"), "places", String.join(",", places),
                    "objectiveItemScore", objectiveScore, "analysisScore", unscored, "testScores", total, "totalPoints", objectiveScore,
                    "subjectiveTotal", subjective, "totalDuration", duration, "createTime", State.now()));
            return result.fluentPutAll(o("objectiveItemScore", objectiveScore, "analysisScore", unscored, "testScores", total,
                    "totalPoints", objectiveScore, "totalDuration", duration, "scoreRecordId", record.get("scoreRecordId")));
        });
        on(q + "updateUserQuestionScoreRecordAnalysisScore", r -> {
            JSONObject rec = st.find("scores", "scoreRecordId", r.s("scoreRecordId"), "userId", r.me().get("id"));
            check(rec != null, "考试记录不存在");
            int score = r.i("score"), sum = rec.getIntValue("analysisScore") + score;
            check(score >= 0 && sum <= rec.getIntValue("subjectiveTotal"), "分数超出主观题总分");
            rec.put("analysisScore", sum);
            rec.put("totalPoints", rec.getIntValue("objectiveItemScore") + sum);
            return o("analysisScore", sum, "totalPoints", rec.get("totalPoints"));
        });
        on(q + "getUserQuestionScoreRecord", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject rec : st.all("scores", "userId", r.me().get("id"))) {
                if (r.given("subjectId") && !State.eq(rec.get("subjectId"), r.s("subjectId"))) continue;
                List<String> names = new ArrayList<>();
                for (String place : Backend.split(rec.getString("places"))) names.add(placeName(place));
                JSONObject s = st.find("subjects", "subjectId", rec.get("subjectId"));
                JSONObject view = o("scoreRecordId", rec.get("scoreRecordId"), "subjectImg", s.get("img"), "subjectName", s.get("subjectName"),
                        "gradeName", gradeName(rec.get("gradeId")), "catalogueIdOrTitleHolderNames", String.join("、", names));
                for (String k : new String[]{"objectiveItemScore", "analysisScore", "testScores", "totalPoints", "totalDuration", "createTime"}) view.put(k, rec.getString(k));
                rows.add(0, view);
            }
            return page(rows, r);
        });
        on(q + "getUserScoreRecordSubject", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject rec : st.all("scores", "userId", r.me().get("id"))) {
                JSONObject s = o("subjectId", rec.get("subjectId"), "subjectName", subjectName(rec.get("subjectId")));
                if (!out.contains(s)) out.add(s);
            }
            return out;
        });
        on(q + "addOrDelQuestionCollect", r -> {
            JSONObject u = r.me();
            need("questions", "questionId", r.s("questionId"), "试题不存在");
            boolean on = State.toggle(u, "colQ", r.i("questionId"));
            if (on) stamp(u, r.i("questionId"));
            return o("collect", flag(on));
        });
        on(q + "deleteUserMistakeQuestion", r -> {
            JSONObject u = r.me();
            check(State.has(u, "mistakes", r.i("questionId")), "该题不在错题集中");
            State.toggle(u, "mistakes", r.i("questionId"));
            return null;
        });
        on(q + "addQuestionBankErrorCorrection", r -> {
            check(r.s("remark") != null && !r.s("remark").isEmpty(), "请填写问题描述");
            st.add("corrections", o("userId", r.me().get("id"), "questionId", r.s("questionId"), "errorType", r.i("errorType"),
                    "remark", r.s("remark"), "createTime", State.now()));
            return null;
        });
        on(q + "getUserMistakeQuestionGradeAndSubjects " + q + "getUserCollectQuestionGradeAndSubjects", r -> {
            List<JSONObject> mine = mine(r);
            JSONArray out = new JSONArray();
            for (JSONObject g : gradesAndSubjects()) {
                JSONArray subjects = new JSONArray();
                for (Object s : g.getJSONArray("subjects")) {
                    JSONObject sub = (JSONObject) s;
                    for (JSONObject x : mine) {
                        JSONObject th = holder(x);
                        if (State.eq(th.get("gradeId"), g.get("gradeId")) && State.eq(th.get("subjectId"), sub.get("subjectId"))) {
                            subjects.add(sub);
                            break;
                        }
                    }
                }
                if (!subjects.isEmpty()) out.add(o("gradeId", g.get("gradeId"), "gradeName", g.get("gradeName"), "subjectList", subjects));
            }
            return out;
        });
        on(q + "getUserQuestionMistakeAndNum", r -> {
            int objective = 0, right = 0;
            for (JSONObject a : st.all("qAnswers", "userId", r.me().get("id"))) {
                JSONObject th = holder(st.find("questions", "questionId", a.get("questionId")));
                if (!State.eq(th.get("gradeId"), r.s("gradeId")) || !State.eq(th.get("subjectId"), r.s("subjectId"))) continue;
                objective++;
                if (a.getBooleanValue("correct")) right++;
            }
            return o("userQuestionNumRecord", o("objectiveItemNum", String.valueOf(objective), "correctNum", String.valueOf(right),
                    "mistakeNum", String.valueOf(objective - right)), "userQuestionMistakeTitleHolders", books(r, mine(r)));
        });
        on(q + "getUserQuestionCollect", r -> books(r, mine(r)));
        on(q + "getUserMistakeQuestions " + q + "getUserCollectQuestions", r -> {
            JSONObject u = r.me();
            List<JSONObject> inScope = scope(r.s("catalogueIdOrTitleHolderId"));
            JSONArray out = new JSONArray();
            for (JSONObject x : mine(r)) {
                if (!inScope.contains(x)) continue;
                out.add(question(x, u).fluentPut("createTime", u.getJSONObject("qTime") == null ? "" : u.getJSONObject("qTime").get(x.getString("questionId"))));
            }
            return out;
        });

        String ap = "appraisal/";
        on(ap + "getAppraisal", r -> st.list("appraisal"));
        on(ap + "getAppraisalResult", r -> {
            JSONObject u = r.me(), verdict = null;
            int score = r.i("score");
            for (JSONObject v : st.all("verdicts")) if (score >= v.getIntValue("min")) verdict = v;
            List<JSONObject> mine = st.all("appraisals", "userId", u.get("id"));
            JSONObject last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
            if (last == null || last.getIntValue("score") != score
                    || System.currentTimeMillis() - State.date(last.getString("createTime")).getTime() > 60000) {
                last = st.add("appraisals", o("scoreVerdictId", st.nextId("appraisals", "scoreVerdictId"), "userId", u.get("id"), "score", score,
                        "type", verdict.get("type"), "scoreVerdictContent", verdict.get("content"), "createTime", State.now()));
            }
            return o("type", last.get("type"), "scoreVerdictContent", last.get("scoreVerdictContent"), "createTime", last.get("createTime"), "score", score);
        });
        on(ap + "getAppraisalUserHistory", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : st.all("appraisals", "userId", r.me().get("id"))) {
                rows.add(0, o("scoreVerdictId", a.get("scoreVerdictId"), "scoreVerdictContent", a.get("scoreVerdictContent"),
                        "type", a.get("type"), "createTime", a.get("createTime")));
            }
            return page(rows, r);
        });
    }

    /** Grades (without "all grades") with their subjects. */
    private List<JSONObject> gradesAndSubjects() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : st.all("grades")) {
            if (g.getIntValue("gradeId") == 0) continue;
            JSONArray subjects = new JSONArray();
            for (Object s : State.arr(g, "subjects")) subjects.add(o("subjectId", s, "subjectName", subjectName(s)));
            out.add(o("gradeId", g.get("gradeId"), "gradeName", g.get("gradeName"), "subjects", subjects));
        }
        return out;
    }

    private List<JSONObject> holders(Req r, boolean byVersion) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject th : st.all("titleHolders", "gradeId", r.s("gradeId"), "subjectId", r.s("subjectId"), "titleHolderTypeId", r.s("titleHolderTypeId"))) {
            if (!byVersion || !r.given("versionId") || State.eq(th.get("versionId"), r.s("versionId"))) out.add(th);
        }
        return out;
    }

    private JSONArray tree(String titleHolderId, Object pid) {
        JSONArray out = new JSONArray();
        for (JSONObject c : st.all("catalogues", "titleHolderId", titleHolderId, "pid", pid)) {
            JSONArray children = tree(titleHolderId, c.get("catalogueId"));
            out.add(o("catalogueId", c.get("catalogueId"), "pid", pid, "titleHolderId", c.get("titleHolderId"), "catalogueName", c.get("catalogueName"),
                    "questionNum", children.isEmpty() ? scope(c.getString("catalogueId")).size() : null, "children", children));
        }
        return out;
    }

    /** The catalogue ids under a catalogue (itself included) or under a title holder. */
    private List<String> catalogues(String id) {
        List<String> out = new ArrayList<>();
        List<JSONObject> roots = st.all("catalogues", "catalogueId", id);
        if (roots.isEmpty()) roots = st.all("catalogues", "titleHolderId", id, "pid", 0);
        for (JSONObject c : roots) {
            out.add(c.getString("catalogueId"));
            for (JSONObject child : st.all("catalogues", "pid", c.get("catalogueId"))) out.addAll(catalogues(child.getString("catalogueId")));
        }
        return out;
    }

    /** The questions under the comma-separated catalogue or title holder ids. */
    private List<JSONObject> scope(String ids) {
        List<String> cats = new ArrayList<>();
        for (String id : Backend.split(ids)) cats.addAll(catalogues(id));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : st.all("questions")) if (cats.contains(x.getString("catalogueId"))) out.add(x);
        return out;
    }

    private JSONObject holder(JSONObject question) {
        JSONObject cat = st.find("catalogues", "catalogueId", question.get("catalogueId"));
        return st.find("titleHolders", "titleHolderId", cat.get("titleHolderId"));
    }

    private String placeName(String id) {
        JSONObject cat = st.find("catalogues", "catalogueId", id);
        if (cat != null) return cat.getString("catalogueName");
        JSONObject th = st.find("titleHolders", "titleHolderId", id);
        return th == null ? id : th.getString("titleHolderName");
    }

    /** A question to answer: without its answer and analysis. */
    private JSONObject blank(JSONObject x, JSONObject u) {
        JSONObject view = question(x, u);
        view.remove("result");
        view.remove("analysis");
        return view;
    }

    private static void stamp(JSONObject u, int questionId) {
        JSONObject times = u.getJSONObject("qTime");
        if (times == null) u.put("qTime", times = new JSONObject());
        times.put(String.valueOf(questionId), State.now());
    }

    /** Grades the answers in the order given; wrong objective answers go to the mistake book. */
    private JSONObject grade(JSONObject u, JSONArray answers) {
        check(answers != null && !answers.isEmpty(), "请先作答");
        int objective = 0, right = 0;
        JSONArray out = new JSONArray();
        for (Object a : answers) {
            JSONObject ans = (JSONObject) a, x = need("questions", "questionId", ans.get("questionId"), "试题不存在");
            String given = ans.getString("userResult");
            boolean ok = correct(x, given);
            if (objective(x)) {
                objective++;
                if (ok) right++;
                else if (given != null && !given.isEmpty()) {
                    State.put(u, "mistakes", x.getIntValue("questionId"));
                    stamp(u, x.getIntValue("questionId"));
                }
                st.add("qAnswers", o("userId", u.get("id"), "questionId", x.get("questionId"), "correct", ok, "time", State.now()));
            }
            out.add(question(x, u).fluentPut("userResult", given == null ? "" : given).fluentPut("isCorrect", flag(ok)));
        }
        return o("objectiveItemNum", objective, "correctNum", right, "mistakeNum", objective - right, "userQuestions", out);
    }

    /** The user's mistake book or collected questions, by the route asked. */
    private List<JSONObject> mine(Req r) {
        JSONObject u = r.me();
        List<JSONObject> out = new ArrayList<>();
        for (Object id : State.arr(u, r.route.contains("Mistake") ? "mistakes" : "colQ")) {
            JSONObject x = st.find("questions", "questionId", id);
            if (x != null) out.add(x);
        }
        return out;
    }

    /** The title holders of a grade and subject that hold some of the questions (folders of their catalogues, with per-catalogue counts). */
    private JSONArray books(Req r, List<JSONObject> questions) {
        JSONArray out = new JSONArray();
        for (JSONObject th : st.all("titleHolders", "gradeId", r.s("gradeId"), "subjectId", r.s("subjectId"))) {
            JSONArray cats = new JSONArray();
            int total = 0;
            for (JSONObject c : st.all("catalogues", "titleHolderId", th.get("titleHolderId"))) {
                int n = 0;
                for (JSONObject x : questions) if (State.eq(x.get("catalogueId"), c.get("catalogueId"))) n++;
                if (n > 0) cats.add(o("catalogueId", c.get("catalogueId"), "catalogueName", c.get("catalogueName"), "questionNum", n));
                total += n;
            }
            if (total > 0) out.add(o("titleHolderId", th.get("titleHolderId"), "titleHolderName", th.get("titleHolderName"),
                    "titleHolderTypeId", th.get("titleHolderTypeId"), "userQuestionMistakeCatalogueList", cats));
        }
        return out;
    }
}
