// Backend stand-in (stubs/backend): one request to the stand-in server. Its fields come from the
// query string, a form or JSON body, or a multipart body; the path segments after the route and
// the user named by the Authorization/Phone headers are read here too.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** A file part of a multipart body. */
    static final class Upload {
        final String field, name;
        final byte[] bytes;

        Upload(String field, String name, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.bytes = bytes;
        }
    }

    final String route;
    final List<String> args;
    final Map<String, String> params = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    JSONObject json = new JSONObject();
    JSONArray array = new JSONArray();
    private final Headers headers;
    private final State st;

    Req(State st, String route, List<String> args, String query, Headers headers, byte[] body) {
        this.st = st;
        this.route = route;
        this.args = args;
        this.headers = headers;
        form(query);
        String type = String.valueOf(headers.getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (text.startsWith("{") || text.startsWith("[")) {
            Object o = JSON.parse(text);
            if (o instanceof JSONObject) json = (JSONObject) o;
            else array = (JSONArray) o;
        } else {
            form(text);
        }
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0 || start >= body.length) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headerText = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attribute(headerText, "name"), file = attribute(headerText, "filename");
            if (file != null) uploads.add(new Upload(name, file, content));
            else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attribute(String headerText, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headerText);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A request field as text (JSON body first, then form, multipart or query); null when absent. */
    String s(String key) {
        Object v = json.get(key);
        if (v == null) v = params.get(key);
        return v == null ? null : String.valueOf(v).trim();
    }

    /** A request field as a number; 0 when absent or not a number. */
    int i(String key) {
        return num(s(key));
    }

    static int num(Object v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the field is sent with a real value ("0", empty and "-1" mean "all"). */
    boolean given(String key) {
        String v = s(key);
        return v != null && !v.isEmpty() && !v.equals("0") && !v.equals("-1");
    }

    String arg(int index) {
        return index < args.size() ? args.get(index) : "";
    }

    String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** The user of the session token, when it is known and the Phone header (if any) is theirs. */
    JSONObject user() {
        Integer id = st.sessions.get(header("Authorization"));
        JSONObject u = id == null ? null : st.user(id);
        String phone = header("Phone");
        if (u != null && !phone.isEmpty() && !phone.equals("0")
                && !State.eq(phone, u.get("phone")) && !State.eq(phone, u.get("account"))) return null;
        return u;
    }

    /** The user, or the "session invalid" reply (status 2) that sends the app back to login. */
    JSONObject me() {
        JSONObject u = user();
        if (u == null) throw new Routes.Fail(2, "登录信息失效，请重新登录");
        return u;
    }
}
