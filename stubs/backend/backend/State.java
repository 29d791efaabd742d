// Backend stand-in (stubs/backend): the data the stand-in server holds. It starts from data.json
// and changes with the requests; sessions, SMS codes and uploaded files live here too.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {
    private static final Pattern RELATIVE = Pattern.compile("([D@])([+-]\\d+)(?: (.*))?");

    final JSONObject db;
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();

    State(String json) {
        db = (JSONObject) resolve(JSON.parse(json));
        for (JSONObject u : all("users")) {
            if (u.getString("token") != null) sessions.put(u.getString("token"), u.getIntValue("id"));
        }
    }

    /** Replaces the relative dates of the data file ("D+n time", "@+minutes") with real ones. */
    private static Object resolve(Object v) {
        if (v instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) e.setValue(resolve(e.getValue()));
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (v instanceof String) {
            Matcher m = RELATIVE.matcher((String) v);
            if (m.matches()) {
                int n = Integer.parseInt(m.group(2));
                if (m.group(1).equals("@")) return format(shift(Calendar.MINUTE, n), "yyyy-MM-dd HH:mm:ss");
                String day = format(shift(Calendar.DATE, n), "yyyy-MM-dd");
                return m.group(3) == null ? day : day + " " + m.group(3);
            }
        }
        return v;
    }

    static Date shift(int field, int n) {
        Calendar c = Calendar.getInstance();
        c.add(field, n);
        return c.getTime();
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Parses "yyyy-MM-dd[ HH:mm[:ss]]" (padded or not); null when it is no date. */
    static Date date(String s) {
        if (s == null) return null;
        for (String p : new String[]{"yyyy-M-d H:m:s", "yyyy-M-d H:m", "yyyy-M-d"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s.trim());
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    JSONArray list(String name) {
        return arr(db, name);
    }

    /** The rows of a list, or those whose key equals the value (compared as text). */
    List<JSONObject> all(String name, Object... keyValues) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(name)) {
            JSONObject row = (JSONObject) o;
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) match &= eq(row.get((String) keyValues[i]), keyValues[i + 1]);
            if (match) out.add(row);
        }
        return out;
    }

    JSONObject find(String name, Object... keyValues) {
        List<JSONObject> rows = all(name, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JSONObject row : all(name)) max = Math.max(max, row.getIntValue(key));
        return max + 1;
    }

    JSONObject add(String name, JSONObject row) {
        list(name).add(row);
        return row;
    }

    static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        return a;
    }

    static boolean has(JSONObject o, String key, Object v) {
        if (o == null) return false;
        for (Object x : arr(o, key)) if (eq(x, v)) return true;
        return false;
    }

    /** Adds the value to the set, or removes it; true when it is in the set afterwards. */
    static boolean toggle(JSONObject o, String key, Object v) {
        JSONArray a = arr(o, key);
        for (int i = 0; i < a.size(); i++) {
            if (eq(a.get(i), v)) {
                a.remove(i);
                return false;
            }
        }
        a.add(v);
        return true;
    }

    static void put(JSONObject o, String key, Object v) {
        if (!has(o, key, v)) arr(o, key).add(v);
    }

    JSONObject user(int id) {
        return find("users", "id", id);
    }

    String issueToken(JSONObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(token, user.getIntValue("id"));
        return token;
    }

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        // The code only goes to this server's console and the in-memory map; unlike a real SMS
        // service, no text message reaches the phone.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    boolean smsOk(String phone, String code) {
        return code != null && eq(sms.get(phone), code.trim());
    }
}
