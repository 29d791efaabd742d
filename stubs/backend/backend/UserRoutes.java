// Backend stand-in (stubs/backend): /User-Server/ paths: accounts and SMS codes, profile, regions and
// schools, study cards, free enrolment, orders (unpaid: the payment apps are absent), my learning,
// my collections and training camps.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class UserRoutes extends Routes {
    UserRoutes(State st, Map<String, H> map) {
        super(st, map);
    }

    @Override
    void register() {
        String u = "User-Server/";
        // ---- accounts ----
        on(u + "sendSms", r -> {
            check(r.arg(0).trim().matches("1\\d{10}"), "手机号格式不正确");
            st.sendSms(r.arg(0).trim());
            return null;
        });
        on(u + "checkPhone", r -> {
            if (byPhone(r.arg(0).trim()) != null) throw fail("该手机号已注册");
            return null;
        });
        on(u + "checkMsg", r -> {
            smsCheck(r.s("phone"), r.s("msgCode"));
            st.verified.add(r.s("phone"));
            return null;
        });
        on(u + "register", r -> {
            String phone = r.s("phone");
            check(st.verified.contains(phone), "请先验证手机号");
            check(byPhone(phone) == null, "该手机号已注册");
            password(r.s("password"));
            JSONObject user = newUser(phone);
            user.put("password", r.s("password"));
            return o("id", user.get("id"), "phone", phone);
        });
        on(u + "forgetPassword", r -> {
            JSONObject user = byPhone(r.s("phone"));
            check(user != null, "该手机号未注册");
            smsCheck(r.s("phone"), r.s("msgCode"));
            password(r.s("newPassword"));
            user.put("password", r.s("newPassword"));
            return null;
        });
        on(u + "login", r -> {
            String account = r.s("account");
            JSONObject user = byPhone(account);
            if (user == null && account != null) user = st.find("users", "account", account);
            check(user != null, "账号不存在");
            check(State.eq(user.get("password"), r.s("password")), "密码错误");
            return profile(user, st.issueToken(user));
        });
        on(u + "login2", r -> {
            JSONObject user = byPhone(r.s("account"));
            check(user != null, "该手机号未注册");
            smsCheck(r.s("account"), r.s("msgCode"));
            return profile(user, st.issueToken(user));
        });
        on(u + "updateTemporaryAccount", r -> {
            JSONObject user = r.me();
            String phone = r.s("phone");
            check(user.getString("account") != null && user.getString("account").length() == 7, "该账号不是临时账号");
            check(st.verified.contains(phone), "请先验证手机号");
            check(byPhone(phone) == null, "该手机号已注册");
            password(r.s("password"));
            user.put("phone", phone);
            user.put("password", r.s("password"));
            return profile(user, r.header("Authorization"));
        });
        on(u + "judgeToken", r -> {
            if (r.user() == null) return new Reply(1, "登录信息失效，请重新登录", null, false);
            return o("Authorization", r.header("Authorization"));
        });
        // ---- profile, regions, schools, catalogue ----
        on(u + "userInfoSupplyHx", r -> {
            JSONObject user = r.me();
            JSONObject school = st.find("schools", "schoolId", user.get("schoolId"));
            String grade = gradeName(user.get("gradeId"));
            return o("userInfo", o("userName", user.get("userName"), "clbum", user.get("clbum"), "gradeId", user.getIntValue("gradeId"), "gradeName", grade),
                    "gradeName", grade, "userProvince", region(user.get("provinceId")), "userCity", region(user.get("cityId")),
                    "userCounty", region(user.get("countyId")),
                    "userSchool", school == null ? null : o("schoolId", school.get("schoolId"), "schoolname", school.get("schoolname")),
                    "AllProvince", regions(1));
        });
        on(u + "userInfoSupply", r -> {
            JSONObject user = r.me();
            if (r.given("schoolId")) need("schools", "schoolId", r.s("schoolId"), "学校不存在");
            if (r.given("gradeId")) need("grades", "gradeId", r.s("gradeId"), "年级不存在");
            setProfile(user, r, "provinceId", "cityId", "countyId", "schoolId", "gradeId", "userName", "username", "clbum");
            return null;
        });
        on(u + "userSettingHx", r -> {
            JSONObject user = r.me();
            return o("nickName", user.get("nickName"), "photoUrl", user.get("photoUrl"), "birthday", user.get("birthday"),
                    "motto", user.get("motto"), "phone", user.get("phone"));
        });
        on(u + "userSetting", r -> {
            setProfile(r.me(), r, "motto", "birthday", "nickName", "photoUrl");
            return null;
        });
        on(u + "fdfstestUpdate", r -> raw(upload(r, "file")));
        on(u + "queryRegionByPid", r -> regions(r.arg(0)));
        on(u + "querySchoolByArea", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject s : st.all("schools", "countyId", r.arg(0))) out.add(o("schoolId", s.get("schoolId"), "schoolname", s.get("schoolname")));
            return out;
        });
        on(u + "allSubject", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : st.all("grades")) {
                JSONArray subjects = new JSONArray();
                subjects.add(o("subjectId", "0", "subjectName", "全部"));
                for (Object id : State.arr(g, "subjects")) subjects.add(o("subjectId", String.valueOf(id), "subjectName", subjectName(id)));
                out.add(o("gradeId", g.get("gradeId"), "gradeName", g.get("gradeName"), "subject", subjects));
            }
            return out;
        });
        on(u + "queryAppVersion", r -> st.db.getJSONObject("appVersion"));
        on(u + "sendStatistics", r -> {
            JSONObject user = r.user();
            st.add("statistics", o("userId", user == null ? null : user.get("id"), "clientType", r.s("clientType"),
                    "statisticsType", r.s("statisticsType"), "version", r.s("version"), "model", r.s("model"), "time", State.now()));
            return null;
        });
        // ---- study cards ----
        on(u + "getNewstudycardsType", r -> cardOrBatch(r).getString("cardType"));
        on(u + "getStageGrades", r -> st.list("stages"));
        on(u + "getStudycardSSQX", r -> {
            JSONObject src = r.i("type") == 0 ? cardOrBatch(r) : st.user(Req.num(cardOrBatch(r).get("owner")));
            if (src == null || src.getIntValue("schoolId") == 0) return null;
            JSONObject school = st.find("schools", "schoolId", src.get("schoolId"));
            return o("gradeId", src.getIntValue("gradeId"), "gradeName", gradeName(src.get("gradeId")),
                    "provinceId", src.get("provinceId"), "provinceName", name(src.get("provinceId")),
                    "cityId", src.get("cityId"), "cityName", name(src.get("cityId")), "countyId", src.get("countyId"),
                    "countyName", name(src.get("countyId")), "schoolId", src.get("schoolId"), "schoolName", school.get("schoolname"));
        });
        on(u + "bindingStudycards", r -> {
            JSONObject batch = need("batches", "id", r.s("batchId"), "学习卡批次不存在");
            smsCheck(r.s("phone"), r.s("msgCode"));
            JSONObject user = byPhone(r.s("phone"));
            if (user == null) user = newUser(r.s("phone"));
            JSONObject card = (JSONObject) batch.clone();
            card.put("id", batch.getString("id") + String.format("%04d", st.all("cards", "batchId", batch.get("id")).size() + 1));
            card.put("batchId", batch.get("id"));
            card.put("password", "");
            st.add("cards", card);
            give(card, user, r.s("stageId"));
            return bound(user, r);
        });
        on(u + "bindingStudycardsByCardId", r -> {
            JSONObject account = need("users", "id", r.s("newstuId"), "账号不存在");
            check(account.getString("userId").isEmpty(), "该学习卡已绑定");
            smsCheck(r.s("phone"), r.s("msgCode"));
            JSONObject user = byPhone(r.s("phone")), card = st.find("cards", "id", account.get("cardId"));
            if (user == null) {
                user = account;
                user.put("phone", r.s("phone"));
                user.put("userId", String.valueOf(10000 + user.getIntValue("id")));
            } else {
                st.list("users").remove(account);
            }
            if (card != null) give(card, user, r.s("stageId"));
            return bound(user, r);
        });
        on(u + "bindingCard", r -> {
            JSONObject user = r.me(), card = need("cards", "id", r.s("id"), "学习卡不存在");
            check(State.eq(card.get("password"), r.s("password")), "学习卡密码错误");
            check(!State.eq(card.get("owner"), user.get("id")), "您已绑定该学习卡");
            check(card.get("owner") == null, "该学习卡已被绑定");
            check(!"4".equals(card.getString("cardType")) || r.given("stageId"), "请选择学段");
            give(card, user, r.s("stageId"));
            return null;
        });
        on(u + "MyStudyCards", r -> cardList(r.me(), r.arg(0)));
        on(u + "myCurr", r -> {
            JSONObject user = r.me();
            if (r.arg(0).equals("3")) return cardList(user, "3");
            JSONArray out = new JSONArray();
            for (JSONObject c : st.all("courses")) if (enrolled(user, "1", c.get("id"))) out.add(course(c, user));
            return out;
        });
        on(u + "getXxkSubjectAndGrade", r -> {
            JSONObject card = myCard(r, r.arg(0));
            boolean lb = r.arg(1).equals("2");
            List<JSONObject> items = items(card, lb);
            if (lb) {
                JSONArray out = new JSONArray();
                for (Object g : distinct(items, "gradeId")) {
                    JSONArray subjects = new JSONArray();
                    for (Object s : distinct(filter(items, "gradeId", g), "subjectId")) {
                        JSONArray versions = new JSONArray();
                        for (Object v : distinct(filter(filter(items, "gradeId", g), "subjectId", s), "lbversionId")) {
                            versions.add(o("versionId", v, "versionName", st.find("versions", "id", v).get("name")));
                        }
                        subjects.add(o("subjectId", s, "subjectName", subjectName(s), "lbVersions", versions));
                    }
                    out.add(o("gradeId", g, "gradeName", gradeName(g), "subjects", subjects));
                }
                return out;
            }
            JSONArray grades = new JSONArray(), subjects = new JSONArray(), versions = new JSONArray();
            for (Object g : distinct(items, "gradeId")) grades.add(o("gradeId", g, "gradeName", gradeName(g)));
            for (Object s : distinct(items, "subjectId")) subjects.add(o("subjectId", s, "subjectName", subjectName(s)));
            for (Object v : distinct(items, "jcversion")) versions.add(o("versionId", st.find("versions", "name", v).get("id"), "versionName", v));
            return o("grade", grades, "subject", subjects, "version", versions);
        });
        on(u + "myCurrXxkKc", r -> {
            JSONObject user = r.me(), card = myCard(r, r.s("newstuId"));
            boolean lb = r.i("type") != 0;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : items(card, lb)) {
                if (r.given("gradeId") && !State.eq(c.get("gradeId"), r.s("gradeId"))) continue;
                if (r.given("subjectId") && !State.eq(c.get("subjectId"), r.s("subjectId"))) continue;
                if (r.given("versionId") && !State.eq(lb ? c.get("lbversionId") : st.find("versions", "name", c.get("jcversion")).get("id"), r.s("versionId"))) continue;
                rows.add(lb ? lb(c, user) : course(c, user));
            }
            return page(rows, r);
        });
        // ---- enrolment and orders ----
        on(u + "payZero", r -> {
            JSONObject user = r.me();
            String kind = r.s("productType");
            JSONObject p = product(kind, r.s("productId"));
            check(Double.parseDouble(p.getString("price")) <= 0, "该课程不是免费课程");
            check(!enrolled(user, kind, p.get("id")), "您已报名该课程");
            enrol(user, kind, p.get("id"));
            order(user, kind, p, null, "1");
            return null;
        });
        // Alipay's app payment expects an order string carrying the trade details in biz_content
        // and signed with the merchant's RSA key; this one uses a fixed app_id, puts the amount
        // and subject as plain parameters and signs with an MD5 of the order JSON, so the Alipay
        // app cannot turn it into a real payment.
        on(u + "azAliPayCurr", r -> {
            JSONObject order = payOrder(r);
            return raw("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + order.get("orderId")
                    + "&total_amount=" + order.get("payprice") + "&subject=" + order.get("productName") + "&sign=" + md5(order.toJSONString()));
        });
        // WeChat Pay hands out the prepay id from its own order service and signs the app payment
        // parameters with the merchant key; here the prepay id is built from the order id, the
        // partner id is fixed, and the sign is only an upper-cased MD5 of the prepay id, nonce and
        // timestamp.
        on(u + "azWxCreateOrder", r -> {
            JSONObject order = payOrder(r);
            String nonce = Long.toHexString(st.random.nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + order.get("orderId");
            return o("prepayid", prepay, "partnerid", "1900000109", "package", "Sign=WXPay", "timestamp", time, "noncestr", nonce,
                    "sign", md5(prepay + nonce + time).toUpperCase(), "key", "");
        });
        on(u + "myBuyOrder", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject order : st.all("orders", "userId", r.me().get("id"))) {
                JSONObject view = (JSONObject) order.clone();
                view.remove("userId");
                out.add(0, view);
            }
            return out;
        });
        // ---- my learning and collections ----
        on(u + "queryDayMyCurr", r -> {
            JSONObject user = r.me();
            Date day = State.date(r.arg(0));
            check(day != null, "日期格式错误");
            String date = State.format(day, "yyyy-MM-dd");
            JSONArray out = new JSONArray();
            for (JSONObject c : st.all("courses")) {
                if (!enrolled(user, "1", c.get("id"))) continue;
                for (Object l : State.arr(c, "outlines")) {
                    JSONObject lesson = (JSONObject) l;
                    if (!lesson.getString("startTime").startsWith(date)) continue;
                    out.add(o("id", c.getString("id"), "courseName", c.get("courseName"), "name", lesson.get("name"), "outlineId", lesson.get("id"),
                            "curriculumStart", lesson.get("startTime"), "type", lessonType(lesson)));
                }
            }
            out.sort((a, b) -> ((JSONObject) a).getString("curriculumStart").compareTo(((JSONObject) b).getString("curriculumStart")));
            return out;
        });
        on(u + "myCollect", r -> {
            JSONObject user = r.me();
            String[] keys = {"colCurr", "colLz", "colLb", "colPdf", "colPdf"};
            String[] lists = {"courses", "motivational", "lbCourses", "textbooks", "textbooks"};
            int n = Math.min(4, Req.num(r.arg(0)));
            JSONArray out = new JSONArray();
            for (Object id : State.arr(user, keys[n])) {
                JSONObject row = st.find(lists[n], "id", id);
                if (row == null || (n >= 3 && !State.eq(row.get("type"), n == 3 ? "0" : "1"))) continue;
                out.add(n == 0 ? course(row, user) : n == 1 ? lz(row, user) : n == 2 ? lb(row, user) : pdf(row, user));
            }
            Collections.reverse(out);
            return out;
        });
        // ---- training camps ----
        on(u + "queryTrainingCamp", r -> {
            JSONObject user = r.me();
            JSONArray out = new JSONArray();
            for (JSONObject camp : st.all("camps")) {
                if (!r.arg(0).equals("0") && !State.eq(camp.get("gradeId"), r.arg(0))) continue;
                List<Object> people = new ArrayList<>();
                int mine = 0;
                for (Object t : State.arr(camp, "topics")) {
                    for (JSONObject a : st.all("answers", "topicId", ((JSONObject) t).get("topicId"))) {
                        if (!people.contains(a.get("userId"))) people.add(a.get("userId"));
                        if (State.eq(a.get("userId"), user.get("id"))) mine++;
                    }
                }
                out.add(o("id", camp.get("id"), "name", camp.get("name"), "endTime", camp.get("endTime"),
                        "joinNum", camp.getIntValue("joinNum") + people.size(), "topicNum", State.arr(camp, "topics").size(), "myTopicNum", mine));
            }
            return out;
        });
        on(u + "queryTopic", r -> {
            JSONObject user = r.me(), camp = need("camps", "id", r.arg(0), "训练营不存在");
            JSONArray out = new JSONArray();
            for (Object t : State.arr(camp, "topics")) {
                JSONObject topic = (JSONObject) t;
                out.add(o("topicId", topic.get("topicId"), "content", topic.get("content"), "img", topic.get("img"),
                        "isAnswer", flag(st.find("answers", "topicId", topic.get("topicId"), "userId", user.get("id")) != null)));
            }
            return out;
        });
        on(u + "queryAnswer", r -> {
            JSONObject user = r.me();
            Object[] found = topic(r.s("topicId"));
            JSONObject camp = (JSONObject) found[0], topic = (JSONObject) found[1];
            JSONObject mine = st.find("answers", "topicId", topic.get("topicId"), "userId", user.get("id"));
            List<JSONObject> others = new ArrayList<>();
            for (JSONObject a : st.all("answers", "topicId", topic.get("topicId"))) if (a != mine) others.add(0, answer(a));
            boolean showRight = mine != null || expired(camp.getString("endTime"));
            return o("queryRightAnswer", showRight ? o("answerContent", topic.get("right"), "answerStreamFile", "", "nickName", "参考答案",
                    "photoUrl", "", "createTime", camp.get("endTime")) : null,
                    "queryMyAnswer", mine == null ? null : answer(mine), "queryOtherAnswer", page(others, r));
        });
        on(u + "addAnswer", r -> {
            JSONObject user = r.me();
            Object[] found = topic(r.s("topicId"));
            check(!expired(((JSONObject) found[0]).getString("endTime")), "本期已结束");
            String text = r.s("answerContent"), file = r.s("answerStreamFile");
            check((text != null && !text.isEmpty()) || (file != null && !file.isEmpty()), "文字和图片必须填写至少一个");
            check(st.find("answers", "topicId", r.s("topicId"), "userId", user.get("id")) == null, "您已回答过该题");
            st.add("answers", o("id", st.nextId("answers", "id"), "topicId", Req.num(r.s("topicId")), "userId", user.get("id"),
                    "answerContent", text == null ? "" : text, "answerStreamFile", file == null ? "" : file, "createTime", State.now()));
            return null;
        });
    }

    private static void password(String password) {
        check(password != null && password.length() >= 6 && password.length() <= 24, "密码必须为6到24位");
    }

    private JSONObject region(Object id) {
        JSONObject r = st.find("regions", "id", id);
        return r == null ? null : o("id", r.get("id"), "name", r.get("name"));
    }

    private String name(Object regionId) {
        JSONObject r = region(regionId);
        return r == null ? "" : r.getString("name");
    }

    private JSONArray regions(Object pid) {
        JSONArray out = new JSONArray();
        for (JSONObject r : st.all("regions", "pid", pid)) out.add(o("id", r.get("id"), "name", r.get("name")));
        return out;
    }

    // ---- study cards ----

    private JSONObject cardOrBatch(Req r) {
        if (r.i("type") == 0) return need("batches", "id", r.s("id"), "学习卡批次不存在");
        JSONObject card = st.find("cards", "id", r.s("id"));
        if (card == null) {
            JSONObject account = st.find("users", "id", r.s("id"));
            if (account != null) card = st.find("cards", "id", account.get("cardId"));
        }
        check(card != null, "学习卡不存在");
        return card;
    }

    private void give(JSONObject card, JSONObject user, String stageId) {
        card.put("owner", user.getIntValue("id"));
        card.put("overTime", State.format(State.shift(Calendar.DATE, card.getIntValue("days")), "yyyy-MM-dd") + " 23:59:59");
        if (stageId != null) card.put("stageId", stageId);
    }

    private JSONObject bound(JSONObject user, Req r) {
        setProfile(user, r, "provinceId", "cityId", "countyId", "schoolId", "gradeId", "username", "clbum");
        return profile(user, st.issueToken(user));
    }

    private JSONArray cardList(JSONObject user, String filter) {
        JSONArray out = new JSONArray();
        for (JSONObject c : cards(user)) {
            String type = expired(c.getString("overTime")) ? "0" : c.getBooleanValue("trial") ? "1" : "2";
            if (!filter.equals("3") && !filter.equals(type)) continue;
            out.add(o("id", c.get("id"), "name", c.get("name"), "price", c.get("price"), "overTime", c.get("overTime"),
                    "type", type, "cardType", c.get("cardType")));
        }
        return out;
    }

    private JSONObject myCard(Req r, String id) {
        JSONObject card = st.find("cards", "id", id, "owner", r.me().get("id"));
        check(card != null, "学习卡不存在");
        return card;
    }

    private List<JSONObject> items(JSONObject card, boolean lb) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : State.arr(card, lb ? "lbCourses" : "courses")) out.add(st.find(lb ? "lbCourses" : "courses", "id", id));
        return out;
    }

    private static List<JSONObject> filter(List<JSONObject> rows, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) if (State.eq(row.get(key), value)) out.add(row);
        return out;
    }

    private static List<Object> distinct(List<JSONObject> rows, String key) {
        List<Object> out = new ArrayList<>();
        for (JSONObject row : rows) if (!out.contains(row.get(key))) out.add(row.get(key));
        return out;
    }

    // ---- products and orders ----

    /** The product an order is for: "1" live course, "2" package, "3" recorded course, "4" study card, "5" career planning. */
    private JSONObject product(String kind, String id) {
        JSONObject p = null;
        if ("1".equals(kind)) p = st.find("courses", "id", id);
        else if ("2".equals(kind)) p = st.find("packages", "id", id);
        else if ("3".equals(kind)) p = st.find("lbCourses", "id", id);
        else if ("4".equals(kind)) p = st.find("cards", "id", id);
        else if ("5".equals(kind)) {
            for (JSONObject f : st.all("features")) for (Object c : State.arr(f, "chargePrices")) if (State.eq(((JSONObject) c).get("id"), id)) p = o("id", Req.num(id), "name", f.get("name"), "price", ((JSONObject) c).get("price"));
        }
        check(p != null, "商品不存在");
        return p;
    }

    private JSONObject order(JSONObject user, String kind, JSONObject p, String regionType, String status) {
        String name = p.getString("courseName") != null ? p.getString("courseName") : p.getString("name");
        return st.add("orders", o("orderId", State.format(new Date(), "yyyyMMddHHmmss") + String.format("%04d", st.list("orders").size() + 1),
                "userId", user.get("id"), "productId", p.getString("id"), "productName", name, "productType", kind,
                "regionType", regionType == null ? p.getString("regionType") : regionType, "payprice", p.getString("price"),
                "currentUnitPrice", p.getString("price"), "createTime", State.now(), "status", status));
    }

    /** The unpaid order to pay: the one named, or a new one. Payment itself happens in the payment apps. */
    private JSONObject payOrder(Req r) {
        JSONObject user = r.me();
        if (r.given("orderId")) {
            JSONObject order = st.find("orders", "orderId", r.s("orderId"), "userId", user.get("id"));
            check(order != null, "订单不存在");
            check("0".equals(order.getString("status")), "订单已支付或已取消");
            return order;
        }
        String kind = r.s("currOrPackage");
        JSONObject p = product(kind, r.s("productId"));
        check(Double.parseDouble(p.getString("price")) > 0, "免费课程无需支付");
        check(kind.matches("[45]") || !enrolled(user, kind, p.get("id")), "您已报名该课程");
        return order(user, kind, p, r.s("regionType"), "0");
    }

    // ---- camps ----

    private Object[] topic(String topicId) {
        for (JSONObject camp : st.all("camps")) {
            for (Object t : State.arr(camp, "topics")) if (State.eq(((JSONObject) t).get("topicId"), topicId)) return new Object[]{camp, t};
        }
        throw fail("题目不存在");
    }

    private JSONObject answer(JSONObject a) {
        JSONObject author = st.user(a.getIntValue("userId"));
        return o("answerContent", a.get("answerContent"), "answerStreamFile", a.get("answerStreamFile"), "nickName", displayName(author),
                "photoUrl", author == null ? "" : author.get("photoUrl"), "createTime", a.get("createTime"));
    }
}
