// Backend stand-in (stubs/backend): the app's server, which can't be had, replaced by a small working
// HTTP server on 127.0.0.1. It routes on the path alone (any host, any method), computes each reply
// from the request and its State (loaded from stubs/backend/data.json, or the file named by the
// system property peiyou.backend.data), plays the SMS gateway, and serves uploaded files back under
// /files/. start() sets the system property peiyou.backend to its address; the app sends every
// request there when that property is set.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Backend {
    public static final String PROPERTY = "peiyou.backend";
    public static final String DATA_PROPERTY = "peiyou.backend.data";

    private final HttpServer server;
    private final State state;
    private final Map<String, Routes.H> routes = new HashMap<>();

    private Backend() throws IOException {
        String path = System.getProperty(DATA_PROPERTY, "stubs/backend/data.json");
        state = new State(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        new UserRoutes(state, routes);
        new CurriculumRoutes(state, routes);
        new QuestionRoutes(state, routes);
        new ClassCircleRoutes(state, routes);
        new FmRoutes(state, routes);
        new StatsRoutes(state, routes);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port and points the app at it (system property peiyou.backend). */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.server.start();
            System.setProperty(PROPERTY, backend.url());
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        if (url().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.sms.get(phone);
        }
    }

    /** The data the server holds now (data.json as the requests changed it), for a test to read or set up. */
    public JSONObject data() {
        return state.db;
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = readAll(in);
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) segs.add(java.net.URLDecoder.decode(s, "UTF-8"));
            }
            synchronized (state) {
                int at = -1;
                for (int i = 0; i + 1 < segs.size() && at < 0; i++) {
                    if (routes.containsKey(segs.get(i) + "/" + segs.get(i + 1))) at = i;
                }
                if (at >= 0) {
                    String route = segs.get(at) + "/" + segs.get(at + 1);
                    Req req = new Req(state, route, segs.subList(at + 2, segs.size()),
                            ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                    Object reply = call(routes.get(route), req);
                    if (reply instanceof Routes.Reply && ((Routes.Reply) reply).raw) {
                        type = "text/plain; charset=utf-8";
                        out = ((Routes.Reply) reply).msg.getBytes(StandardCharsets.UTF_8);
                    } else {
                        out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                    }
                } else {
                    String path = String.join("/", segs);
                    out = state.files.get(path);
                    if (out == null) out = Placeholder.file(path);
                    if (out != null) {
                        type = Placeholder.type(path);
                    } else {
                        code = 404;
                        System.err.println("[backend] no route for " + ex.getRequestMethod() + " /" + path);
                        out = ("{\"status\":404,\"msg\":\"no such path: /" + path + "\"}").getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = JSON.toJSONString(envelope(500, "服务器错误：" + e, null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object call(Routes.H handler, Req req) throws Exception {
        try {
            Object data = handler.on(req);
            if (data instanceof Routes.Reply) {
                Routes.Reply r = (Routes.Reply) data;
                return r.raw ? r : envelope(r.status, r.msg, r.data);
            }
            return envelope(0, "成功", data);
        } catch (Routes.Fail f) {
            return envelope(f.status, f.getMessage(), null);
        }
    }

    /** The reply envelope; the status goes under "Status" too, the key the training-camp answer reads. */
    private static JSONObject envelope(int status, String msg, Object data) {
        return Routes.o("status", status, "Status", status, "msg", msg, "data", data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).toLowerCase();
    }

    static List<String> split(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList == null) return out;
        for (String s : Arrays.asList(commaList.replaceAll("[\\[\\]\"\\s]", "").split(","))) if (!s.isEmpty()) out.add(s);
        return out;
    }
}
